package posting

import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elriren.realestate.adondevivir.R
import app.posting2.PostingVideosFragment
import app.posting2.RecommendationsAdapter
import app.posting2.StreetViewFragment
import com.elriren.realestate.listing.ui.ContactFormFragment
import com.google.android.gms.maps.StreetViewPanorama
import com.google.android.gms.maps.SupportStreetViewPanoramaFragment
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView
import dialogs.AskUserInfoDialog
import dialogs.ContactAlertDialog
import dialogs.QuestionsSuccessDialog
import app.posting2.PhotoSlideFragment
import app.posting2.PostingDetailAdapter
import app.listing.ui.ListingFragment
import app.search.SearchFilter
import com.elriren.realestate.common.vo.ListingType
import android.widget.EditText
import dialogs.AskUserInfoFragment
import dialogs.FinishedPostingDialog
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import dialogs.DiscardedDialogFragment
import dialogs.LikeDialog
import backend.Json
import com.elriren.realestate.db.User
import com.google.firebase.analytics.FirebaseAnalytics
import launch.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The posting screens' jobs, each reached as a user does: a link to a posting opens its detail. */
@RunWith(RobolectricTestRunner::class)
class PostingJobsTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own driver.
     */
    private val driver = AppDriver()

    /**
     * The driver is started before every test and stopped after it, so no test sees the screens or
     * backend records of another.
     */
    @Before
    fun start() {
        driver.start()
    }

    @After
    fun stop() {
        driver.stop()
    }

    /**
     * Returns the found view's text as a String so that it can be compared with literals.
     */
    private fun text(id: Int) = driver.find<TextView>(id).text.toString()

    /**
     * Fills and sends the contact form of the detail now on screen; every lookup is scoped to the
     * form's own view so it stays inside the form.
     */
    private fun sendForm(name: String, email: String?, phone: String) {
        val form = driver.shown(ContactFormFragment::class.java)!!.requireView()
        driver.type(R.id.etxt_name, name, form).type(R.id.etxt_phone, phone, form)
        // A null email leaves the field untouched, as for a signed-in user whose email is already
        // filled in.
        email?.let { driver.type(R.id.etxt_email, it, form) }
        // Both checkboxes are ticked before sending, unlike the form sent in
        // aGuestWhoTypedTheirDataInTheContactFormIsNotAskedToConsentAgainOnCalling.
        driver.click(driver.find(R.id.checkbox_advisor, form)).click(driver.find(R.id.checkbox_personal, form))
        // the whole form is laid out inside the detail's scroll view, its send button too
        assertTrue(driver.find<View>(R.id.send_button, form).height > 0)
        driver.click(driver.find(R.id.send_button, form))
    }

    private fun posting(id: String) = Json.parse(driver.call("GET", "postings/$id")) as Map<*, *>

    @Test
    fun aPushAboutAPostingOpensItsDetailAndLogsTheOpening() {
        // The badge count is read before the push, so the test checks for a rise of exactly one
        // rather than an absolute value.
        val badge = User.badgeCount
        val notification = driver.push("title" to "Bajó de precio", "body" to "Departamento en Malecon de Miraflores",
            "type" to "posting", "analyticsLabel" to "price_drop", "postingId" to "1016")
        assertEquals("Bajó de precio", shadowOf(notification).contentTitle)
        assertEquals(badge + 1, User.badgeCount)
        // Opening the notification must route to the detail of the posting named by its postingId.
        driver.open(notification)
        assertEquals(R.id.posting_detail_fragment, driver.settleOn(R.id.posting_detail_fragment))
        assertTrue(driver.idleUntil { text(R.id.txt_posting_title) == "Departamento en Malecon de Miraflores" })
        // Takes the newest notification_open_custom event; its parameters must carry the push's
        // type and analytics label.
        val opened = FirebaseAnalytics.getInstance(driver.app).loggedEvents.last { it.first == "notification_open_custom" }.second
        assertEquals("posting" to "price_drop", opened.getString("push_message_type") to opened.getString("analytics_label"))
        // After a rotation, the recreated detail must show the same posting again.
        driver.rotate()
        assertTrue(driver.idleUntil { text(R.id.txt_posting_title) == "Departamento en Malecon de Miraflores" })
    }

    @Test
    fun aLinkToAPostingOpensItsDetailWithItsSections() {
        driver.openPosting("1016")
        assertEquals("Departamento en Malecon de Miraflores", text(R.id.txt_posting_title))
        assertEquals("Inmobiliaria Costa", text(R.id.txt_posting_advertiser))
        assertEquals("Av. Ejercito 1136", text(R.id.txt_location_address))
        assertEquals("AV-1016", text(R.id.posting_id))
        val sections = driver.find<RecyclerView>(R.id.rv_posting_detail)
        // shows walks each visible section's view tree one level at a time, replacing a list of
        // views with all of their children until none are left, and looks for a TextView whose
        // text is exactly the given one.
        fun shows(text: String) = (0 until sections.childCount).any { i ->
            generateSequence(listOf(sections.getChildAt(i))) { views -> views.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.takeIf { it.isNotEmpty() } }
                .flatten().any { (it as? TextView)?.text?.toString() == text }
        }
        assertTrue(shows("Departamento de 120 m2 cerca de Calle Los Pinos."))
        assertTrue(shows("Alquiler USD 960"))
        // The first section whose texts include Dirección must hold exactly two texts: that label
        // and the address.
        assertEquals(listOf("Dirección", "Av. Ejercito 1136"), (0 until sections.childCount).map { driver.texts(sections.getChildAt(it)) }.first { "Dirección" in it })
        // The viewer count shows up later than the rest of the detail, so it is awaited.
        assertTrue(driver.idleUntil { shows("1 personas lo vieron en los últimos 30 días") })
        val recommended = driver.find<RecyclerView>(R.id.recycler_posting_recommended)
        // The recommendations load on their own; for this posting there are three.
        assertTrue(driver.idleUntil { recommended.adapter?.itemCount == 3 })
    }

    @Test
    fun aGuestSendsALeadFromTheDetailsContactForm() {
        driver.openPosting("1016")
        sendForm("Ana", "ana@example.com", "987654321")
        // 1016 has a similar posting, so a sent lead moves on to the multi-lead screen; 1035,
        // further down, ends on the plain confirmation instead.
        assertEquals(R.id.contact_multi_lead_fragment, driver.settleOn(R.id.contact_multi_lead_fragment))
        // single fails if the form sent no lead or more than one.
        val lead = driver.backend.leads.single()
        assertEquals(listOf("1016", "ana@example.com", "Ana", "987654321"), listOf(lead["postingId"], lead["email"], lead["name"], lead["phone"]))
    }

    @Test
    fun aSignedInUserSendsALeadUnderTheAccountsEmail() {
        val email = "ana@example.com"
        driver.signIn(email).openPosting("1016")
        // The email field is filled from the signed-in account, which is why sendForm is passed
        // null for it.
        driver.idleUntil { text(R.id.etxt_email) == email }
        sendForm("Ana", null, "987654321")
        assertEquals(R.id.contact_multi_lead_fragment, driver.settleOn(R.id.contact_multi_lead_fragment))
        val lead = driver.backend.leads.single()
        assertEquals(listOf("1016", email), listOf(lead["postingId"], lead["email"]))
        // A lead from a signed-in user also carries a user id.
        assertNotNull(lead["userId"])
    }

    @Test
    fun aMultiLeadSendsTheSameLeadToASimilarPosting() {
        driver.openPosting("1016")
        sendForm("Ana", "ana@example.com", "987654321")
        driver.settleOn(R.id.contact_multi_lead_fragment)
        val similar = driver.find<RecyclerView>(R.id.recycler_posting_recommended)
        // The multi-lead screen lists one similar posting, and its contact button sends the same
        // lead there, so the backend ends up with leads for 1016 and then 1026.
        assertTrue(driver.idleUntil { similar.adapter?.itemCount == 1 })
        driver.click(driver.find(R.id.contact_button))
        assertEquals(R.id.post_multi_lead_fragment, driver.settleOn(R.id.post_multi_lead_fragment))
        assertEquals(listOf("1016", "1026"), driver.backend.leads.map { it["postingId"] })
    }

    @Test
    fun withoutSimilarPostingsTheLeadIsConfirmedAndTheUserGoesBack() {
        driver.openPosting("1035")
        sendForm("Ana", "ana@example.com", "987654321")
        // With no similar posting, the flow ends on the confirmation screen, which shows the
        // publisher's name.
        assertEquals(R.id.post_lead_fragment, driver.settleOn(R.id.post_lead_fragment))
        assertEquals("Grupo Pacifico", text(R.id.publisher_name))
        driver.click(driver.find(R.id.post_lead_cta))
        // The call to action only has to leave the confirmation; which screen comes next is not
        // checked.
        assertTrue(driver.idleUntil { driver.nav.currentDestination?.id != R.id.post_lead_fragment })
    }

    @Test
    fun aPostingIsReportedWithAReasonAndAComment() {
        driver.openPosting("1016")
        // On this detail, btn_share carries the report label and opens the report screen.
        assertEquals("Denunciar", text(R.id.btn_share))
        driver.click(driver.find(R.id.btn_share))
        assertEquals(R.id.report_fragment, driver.settleOn(R.id.report_fragment))
        driver.click(driver.find(R.id.select_report))
        // The reasons list lives in a dialog window, so it is searched from that dialog's decor
        // view rather than from the screen.
        val reasons = driver.find<RecyclerView>(R.id.recycler, ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(driver.idleUntil { reasons.adapter?.itemCount == 5 })
        // Picking the reason at adapter position 1 sets the label shown below and the reasonId 6
        // that the backend receives.
        driver.click(reasons.findViewHolderForAdapterPosition(1)!!.itemView)
        assertEquals("El precio es incorrecto", text(R.id.select_report))
        driver.type(R.id.etxt_report, "Cuesta el doble")
        driver.click(driver.find(R.id.report_posting))
        assertTrue(driver.idleUntil { driver.backend.reports.isNotEmpty() })
        val report = driver.backend.reports.single()
        // The report carries the posting id, the chosen reason's id and the typed comment.
        assertEquals(listOf("1016", "6", "Cuesta el doble"), listOf(report["postingId"], report["reasonId"], report["comment"]))
    }

    @Test
    fun theMapTabOpensTheMapOfThePostingWithItsMarker() {
        driver.openPosting("1016")
        // Selecting the pin tab before expanding makes the expand button open the map screen;
        // without it, as in the back test below, expanding stays on the detail.
        driver.click(driver.find(R.id.btn_pin)).click(driver.find(R.id.btn_expand_multimedia))
        assertEquals(R.id.map_screen_fragment, driver.settleOn(R.id.map_screen_fragment))
        var map: GoogleMap? = null
        (driver.screen!!.childFragmentManager.findFragmentById(R.id.container_map) as SupportMapFragment).getMapAsync { map = it }
        assertTrue(driver.idleUntil { map?.markers?.size == 1 })
        val position = map!!.markers.single().position
        // The only marker must stand at the posting's coordinates, the same ones the Street View
        // test expects.
        assertEquals(listOf(-12.12929, -77.03259), listOf(position.latitude, position.longitude))
    }

    @Test
    fun backOnTheFullScreenMediaShrinksItBeforeLeavingTheDetail() {
        driver.openPosting("1016")
        driver.click(driver.find(R.id.btn_expand_multimedia))
        // Expanding hides im_map; the first back only restores it and stays on the detail, and the
        // second back leaves.
        assertEquals(View.GONE, driver.find<View>(R.id.im_map).visibility)
        driver.activity.onBackPressed()
        assertEquals(R.id.posting_detail_fragment, driver.settleOn(R.id.posting_detail_fragment))
        assertEquals(View.VISIBLE, driver.find<View>(R.id.im_map).visibility)
        driver.activity.onBackPressed()
        assertTrue(driver.idleUntil { driver.nav.currentDestination?.id != R.id.posting_detail_fragment })
    }

    @Test
    fun oneBackFromADetailOpenedFromTheFeedReturnsToTheFeed() {
        // returning().launch() starts the app in the state that lands on the feed.
        driver.returning().launch()
        assertEquals(R.id.feed_fragment, driver.settleOn(R.id.feed_fragment))
        val list = driver.shown(ListingFragment::class.java)!!.recyclerView
        assertTrue(driver.idleUntil { list.findViewHolderForAdapterPosition(0) != null })
        driver.click(list.findViewHolderForAdapterPosition(0)!!.itemView)
        assertEquals(R.id.posting_detail_fragment, driver.settleOn(R.id.posting_detail_fragment))
        driver.activity.onBackPressed()
        // A single back must lead to the feed, so opening the detail adds only one back-stack
        // entry on top of it.
        assertEquals(R.id.feed_fragment, driver.settleOn(R.id.feed_fragment))
    }

    @Test
    fun thePhotosOpenInAVerticalGalleryAndThenFullScreen() {
        driver.openPosting("1016")
        assertEquals(listOf(true, false), listOf(R.id.btn_camera, R.id.btn_360).map { driver.find<View>(it).isEnabled })
        driver.click(driver.find(R.id.btn_camera))
        // the photos tab and, below, the full-screen page are made again after a rotation
        driver.rotate()
        val strip = driver.find<RecyclerView>(R.id.recycler_view)
        // The strip is looked up again after the rotation because the old views are gone, and its
        // first holder is awaited before it is clicked.
        assertTrue(driver.idleUntil { strip.findViewHolderForAdapterPosition(0) != null })
        driver.click(driver.find(R.id.img, strip.findViewHolderForAdapterPosition(0)!!.itemView))
        assertEquals(R.id.vertical_gallery_fragment, driver.settleOn(R.id.vertical_gallery_fragment))
        val photos = driver.find<RecyclerView>(R.id.recycler)
        // The gallery holds three photos, and position 1 must be bound before its image can be
        // clicked.
        assertTrue(driver.idleUntil { photos.adapter?.itemCount == 3 && photos.findViewHolderForAdapterPosition(1) != null })
        driver.click(driver.find(R.id.img, photos.findViewHolderForAdapterPosition(1)!!.itemView))
        assertEquals(R.id.full_screen_slide_pager_fragment, driver.settleOn(R.id.full_screen_slide_pager_fragment))
        // Clicking the second photo opens the pager on it, so the counter reads 2/3, and it must
        // still read so after the rotation.
        assertTrue(driver.idleUntil { text(R.id.page_counter) == "2/3" })
        driver.rotate()
        assertTrue(driver.idleUntil { text(R.id.page_counter) == "2/3" })
        assertEquals(View.GONE, driver.shown(PhotoSlideFragment::class.java)!!.binding.imgEmpty.visibility)
    }

    @Test
    fun aSignedInUserLikesAndHidesThePostingFromItsPhotos() {
        // signIn and openPosting return the driver for chaining; openPhotos returns the photos
        // fragment, whose view scopes the button lookups.
        val photos = driver.signIn().openPosting("1016").openPhotos().requireView()
        driver.click(driver.find(R.id.btn_like, photos))
        // The like reaches the backend and also brings up a LikeDialog, which is closed here with
        // its cancel text.
        assertTrue(driver.idleUntil { posting("1016")["favorite"] == true })
        assertTrue(driver.idleUntil { driver.shown(LikeDialog::class.java) != null })
        driver.click(driver.shown(LikeDialog::class.java)!!.txtCancel)
        driver.click(driver.find(R.id.btn_discarded, photos))
        assertTrue(driver.idleUntil { driver.shown(DiscardedDialogFragment::class.java) != null })
        // the dialog's window is as wide as a platform dialog, not as its wrapped layout (none)
        assertTrue(driver.shown(DiscardedDialogFragment::class.java)!!.txtAccept.width > 0)
        // Accepting the discard dialog marks the posting as discarded on the backend.
        driver.click(driver.shown(DiscardedDialogFragment::class.java)!!.txtAccept)
        assertTrue(driver.idleUntil { posting("1016")["discarded"] == true })
    }

    @Test
    fun aLikeIsTakenBackFromThePhotosAfterARotationOnTheConfirmation() {
        val photos = driver.signIn().openPosting("1016").openPhotos().requireView()
        driver.click(driver.find(R.id.btn_like, photos))
        // The first press likes the posting; the second press, after the dialog is cancelled, asks
        // to take the like back.
        assertTrue(driver.idleUntil { posting("1016")["favorite"] == true && driver.shown(LikeDialog::class.java) != null })
        driver.click(driver.shown(LikeDialog::class.java)!!.txtCancel)
        driver.click(driver.find(R.id.btn_like, photos))
        assertTrue(driver.idleUntil { driver.shown(LikeDialog::class.java) != null })
        driver.rotate()
        // That confirmation does not survive the rotation, so the photos are opened again and the
        // like is pressed once more.
        assertTrue(driver.idleUntil { driver.shown(LikeDialog::class.java) == null })
        driver.click(driver.find(R.id.btn_like, driver.openPhotos().requireView()))
        assertTrue(driver.idleUntil { driver.shown(LikeDialog::class.java) != null })
        // Accepting the confirmation takes the like back, so the backend's favorite becomes false.
        driver.click(driver.shown(LikeDialog::class.java)!!.txtAccept)
        assertTrue(driver.idleUntil { posting("1016")["favorite"] == false })
    }

    /**
     * Opens the vertical gallery from the first photo of the camera tab's strip; the chat and call
     * tests that start from the gallery share it.
     */
    private fun openVerticalGallery() {
        driver.click(driver.find(R.id.btn_camera))
        val strip = driver.find<RecyclerView>(R.id.recycler_view)
        assertTrue(driver.idleUntil { strip.findViewHolderForAdapterPosition(0) != null })
        driver.click(driver.find(R.id.img, strip.findViewHolderForAdapterPosition(0)!!.itemView))
        assertEquals(R.id.vertical_gallery_fragment, driver.settleOn(R.id.vertical_gallery_fragment))
        // the contact bar is wired when the gallery's posting arrives
        assertTrue(driver.idleUntil { driver.find<View>(R.id.btn_contact, driver.screen!!.requireView()).hasOnClickListeners() })
    }

    /** The activity the app asks to start next (waiting for it a while), or null. */
    private fun startedActivity(): Intent? =
        driver.idleUntil { shadowOf(driver.app).peekNextStartedActivity() != null }.let { shadowOf(driver.app).nextStartedActivity }

    @Test
    fun theStreetViewTabStandsThePanoramaAtThePosting() {
        driver.openPosting("1016")
        driver.click(driver.find(R.id.btn_street_view))
        // shown gives the StreetViewFragment now on screen, and its child panorama fragment hands
        // over the panorama asynchronously.
        val tab = driver.shown(StreetViewFragment::class.java)!!
        var panorama: StreetViewPanorama? = null
        (tab.childFragmentManager.findFragmentById(R.id.container_map) as SupportStreetViewPanoramaFragment).getStreetViewPanoramaAsync { panorama = it }
        // The panorama's location is awaited, then must equal the posting's coordinates, the same
        // ones as the map marker's.
        assertTrue(driver.idleUntil { panorama?.location != null })
        val position = panorama!!.location.position
        assertEquals(listOf(-12.12929, -77.03259), listOf(position.latitude, position.longitude))
    }

    @Test
    fun theVideosTabListsThePostingsVideosWithTheirCount() {
        // 1019 is used here because it has videos: two of them, the first cued by the id 1019-v1.
        driver.openPosting("1019")
        assertTrue(driver.find<View>(R.id.btn_video).isEnabled)
        driver.click(driver.find(R.id.btn_video))
        val tab = driver.shown(PostingVideosFragment::class.java)!!.requireView()
        val videos = driver.find<RecyclerView>(R.id.recycler_view, tab)
        assertTrue(driver.idleUntil { videos.adapter?.itemCount == 2 && videos.findViewHolderForAdapterPosition(0) != null })
        // The indicator shows the first of the two videos.
        assertEquals("1/2", driver.find<TextView>(R.id.txt_page_indicator, tab).text.toString())
        val player = driver.find<YouTubePlayerView>(R.id.youtube_player_view, videos.findViewHolderForAdapterPosition(0)!!.itemView)
        // The first holder's player must cue the posting's first video.
        assertTrue(driver.idleUntil { player.cuedVideoId == "1019-v1" })
    }

    @Test
    fun theFloorPlanTabShowsThePlan() {
        driver.openPosting("1016")
        val button = driver.find<View>(R.id.btn_plain)
        assertTrue(button.isEnabled)
        driver.click(button)
        // The plan's image view is looked up inside the child fragment held in the current
        // screen's container, and its drawable is awaited.
        val plan = driver.find<android.widget.ImageView>(R.id.image_view, driver.screen!!.childFragmentManager.findFragmentById(R.id.container)!!.requireView())
        assertTrue(driver.idleUntil { plan.drawable != null })
    }

    @Test
    fun aRecommendedPostingOpensFromItsCardAndIsLikedFromIt() {
        driver.signIn().openPosting("1016")
        val cards = driver.find<RecyclerView>(R.id.recycler_posting_recommended)
        assertTrue(driver.idleUntil { cards.findViewHolderForAdapterPosition(0) != null })
        val card = cards.findViewHolderForAdapterPosition(0)!!.itemView
        // The id comes from the adapter's current list, so the test follows whichever posting the
        // backend recommends first.
        val id = (cards.adapter as RecommendationsAdapter).currentList[0].postingId
        // Liking from the card updates the backend; clicking the card itself then opens that
        // posting's detail, whose id label is AV- followed by the id.
        driver.click(driver.find(R.id.btn_like, card))
        assertTrue(driver.idleUntil { posting(id)["favorite"] == true })
        driver.click(card)
        assertTrue(driver.idleUntil { text(R.id.posting_id) == "AV-$id" })
        // The title shown must match the backend's title for that posting.
        assertEquals(posting(id)["title"], text(R.id.txt_posting_title))
    }

    @Test
    fun aGuestGivesAnEmailAndTheWhatsAppChatOpensWithThePublisher() {
        driver.openPosting("1035")
        openVerticalGallery()
        // The WhatsApp button is looked up in the gallery screen's own view.
        driver.click(driver.find(R.id.btn_whatsapp, driver.screen!!.requireView()))
        givesAnEmailAndChats()
    }

    @Test
    fun fromTheDetailsContactRowAGuestGivesAnEmailAndChatsOnWhatsApp() {
        driver.openPosting("1035")
        // The contact row's button leads to the same email dialog as the gallery's WhatsApp
        // button.
        driver.click(driver.find(R.id.btn_scheduler_what))
        givesAnEmailAndChats()
    }

    /** The WhatsApp dialog shown: a guest's email, the lead for 1035, then the chat with its publisher. */
    private fun givesAnEmailAndChats() {
        val ask = driver.shown(AskUserInfoDialog::class.java)!!.requireView()
        driver.type(R.id.askUserInfoInputEmail, "ana@example.com", ask)
        // nothing is sent before both consents are ticked
        driver.click(driver.find(R.id.askUserInfoBtnSend, ask))
        // idleUntil with 1 gives only a short wait, and it must return false because no lead may
        // reach the backend yet.
        assertFalse(driver.idleUntil(1) { driver.backend.leads.isNotEmpty() })
        driver.click(driver.find(R.id.checkBoxTyC, ask)).click(driver.find(R.id.checkBoxInfo, ask))
        driver.click(driver.find(R.id.askUserInfoBtnSend, ask))
        assertTrue(driver.idleUntil { driver.backend.leads.isNotEmpty() })
        assertEquals(listOf("1035", "ana@example.com"), driver.backend.leads.single().let { listOf(it["postingId"], it["email"]) })
        // The chat opens as a started VIEW intent, whose URI must begin with the publisher's chat
        // link.
        val chat = startedActivity()!!
        assertEquals(Intent.ACTION_VIEW, chat.action)
        assertTrue(chat.data.toString(), chat.data.toString().startsWith("https://wa.me/973838220/"))
    }

    @Test
    fun aGuestGivesTheirDataThenSeesThePublishersPhonesAndDialsOne() {
        // The call tests declare GSM telephony on the shadowed package manager before the dialling
        // flow runs.
        shadowOf(driver.app.packageManager).setSystemFeature(PackageManager.FEATURE_TELEPHONY_GSM, true)
        driver.openPosting("1035")
        openVerticalGallery()
        driver.click(driver.find(R.id.btn_contact, driver.screen!!.requireView()))
        givesTheirDataAndDials()
    }

    @Test
    fun fromTheDetailsContactRowAGuestGivesTheirDataAndDialsAPhone() {
        shadowOf(driver.app.packageManager).setSystemFeature(PackageManager.FEATURE_TELEPHONY_GSM, true)
        driver.openPosting("1035")
        driver.click(driver.find(R.id.btn_scheduler_call))
        givesTheirDataAndDials()
    }

    @Test
    fun aGuestWhoTypedTheirDataInTheContactFormIsNotAskedToConsentAgainOnCalling() {
        shadowOf(driver.app.packageManager).setSystemFeature(PackageManager.FEATURE_TELEPHONY_GSM, true)
        driver.openPosting("1035")
        val form = driver.shown(ContactFormFragment::class.java)!!.requireView()
        driver.type(R.id.etxt_name, "Ana", form).type(R.id.etxt_email, "ana@example.com", form).type(R.id.etxt_phone, "987654321", form)
        // Unlike sendForm, this sends the form without clicking either checkbox.
        driver.click(driver.find(R.id.send_button, form))
        driver.click(driver.find(R.id.btn_scheduler_call))
        val ask = driver.shown(AskUserInfoFragment::class.java)!!.requireView()
        val phones = driver.find<RecyclerView>(R.id.recycler, ask)
        assertTrue(driver.idleUntil { phones.isShown && phones.findViewHolderForAdapterPosition(0) != null })
        // The phones show at once and the terms checkbox stays hidden, so no second consent is
        // asked, and only one lead exists.
        assertFalse(driver.find<View>(R.id.checkBoxTyC, ask).isShown)
        assertEquals(listOf("1035", "ana@example.com"), driver.backend.leads.single().let { listOf(it["postingId"], it["email"]) })
    }

    /** The call dialog shown: a guest's data, the lead for 1035, then its publisher's phones, the first one dialled. */
    private fun givesTheirDataAndDials() {
        val ask = driver.shown(AskUserInfoFragment::class.java)!!.requireView()
        val phones = driver.find<RecyclerView>(R.id.recycler, ask)
        // The phone list stays hidden until the guest's data are sent.
        assertTrue(!phones.isShown)
        driver.type(R.id.askUserInfoInputName, "Ana", ask).type(R.id.askUserInfoInputEmail, "ana@example.com", ask).type(R.id.askUserInfoInputPhone, "987654321", ask)
        driver.click(driver.find(R.id.checkBoxTyC, ask)).click(driver.find(R.id.checkBoxInfo, ask))
        driver.click(driver.find(R.id.askUserInfoBtnSend, ask))
        // After sending, the phones appear; a holder bound at position 1 means at least two
        // numbers are listed.
        assertTrue(driver.idleUntil { phones.isShown && phones.findViewHolderForAdapterPosition(1) != null })
        assertEquals(listOf("1035", "ana@example.com", "Ana", "987654321"), driver.backend.leads.single().let { listOf(it["postingId"], it["email"], it["name"], it["phone"]) })
        val phone = phones.findViewHolderForAdapterPosition(0)!!.itemView
        // Clicking the first number starts a DIAL intent with a tel: URI for it, which opens the
        // dialler without placing the call.
        assertEquals(listOf("973838220"), driver.texts(phone))
        driver.click(phone)
        val dial = startedActivity()!!
        assertEquals(listOf(Intent.ACTION_DIAL, "tel:973838220"), listOf(dial.action, dial.data.toString()))
    }

    @Test
    fun aQuestionAskedInTheDetailGoesToThePublisherAndIsConfirmed() {
        // a guest who gave an email before
        driver.app.component.sharedPreferences.get().edit().putString("email", "ana@example.com").commit()
        // Because the email is saved, asks runs as for a known guest, and its success dialog must
        // survive the rotation so that it can be accepted.
        asks()
        driver.rotate()
        driver.click(driver.shown(QuestionsSuccessDialog::class.java)!!.binding.btnAccept)
        assertTrue(driver.idleUntil { driver.shown(QuestionsSuccessDialog::class.java) == null })
        // the publisher's data, asked for then, are sent the same way and the button says so
        driver.click(box()!!.getChildAt(0))
        // Once the publisher's data are sent, the button's text turns to Contactado.
        assertTrue(driver.idleUntil { (box()?.getChildAt(0) as? TextView)?.text == "Contactado" })
    }

    @Test
    fun aSignedInUsersQuestionGoesUnderTheAccountsEmail() {
        // A signed-in user's question must carry the account's email, which asks checks.
        driver.signIn("ana@example.com")
        asks()
    }

    /** The detail's contact row: view data, the question box, send. */
    private fun box() = driver.find<RecyclerView>(R.id.rv_posting_detail)
        .let { it.findViewHolderForAdapterPosition(it.adapter!!.itemCount - 1) as? PostingDetailAdapter.Holders.QuestionViewHolder }?.root

    /** A question asked from the detail of 1016 reaches the backend as a lead with ana's email and is confirmed. */
    private fun asks() {
        driver.openPosting("1016")
        // The question box is the last detail section and binds late, so it is awaited.
        assertTrue(driver.idleUntil { box() != null })
        val question = box()!!
        (question.getChildAt(1) as EditText).setText("¿Acepta mascotas?")
        // Child 2 is the send control, and the lead's message is the question prefixed with
        // Pregunta:.
        driver.click(question.getChildAt(2))
        assertTrue(driver.idleUntil { driver.shown(QuestionsSuccessDialog::class.java) != null })
        assertEquals(listOf("1016", "ana@example.com", "Pregunta: ¿Acepta mascotas?"), driver.backend.leads.single().let { listOf(it["postingId"], it["email"], it["message"]) })
    }

    @Test
    fun aPostingAlreadyContactedAsksFirstFromItsCardThenOpensTheContactForm() {
        driver.signIn().returning()
        // The first posting_id of a raw for-sale search of 20 is taken from the JSON text by a
        // regex; the test relies on it being the feed's first card.
        val first = Regex("\"posting_id\":\"(\\d+)\"").find(driver.call("GET", "postings?" + SearchFilter(ListingType.FOR_SALE).toQueryString() + "&limit=20"))!!.groupValues[1]
        // A lead posted directly marks that posting as already contacted before the app launches.
        driver.call("POST", "postings/$first/leads", """{"email": "ana@example.com"}""")
        driver.launch()
        assertEquals(R.id.feed_fragment, driver.settleOn(R.id.feed_fragment))
        val list = driver.shown(ListingFragment::class.java)!!.recyclerView
        assertTrue(driver.idleUntil { list.findViewHolderForAdapterPosition(0) != null })
        driver.click(driver.find(R.id.btn_contact, list.findViewHolderForAdapterPosition(0)!!.itemView))
        // Contacting it again shows ContactAlertDialog first; its contact button then opens the
        // form, whose nav argument postingId must be that posting.
        val alert = driver.shown(ContactAlertDialog::class.java)!!.requireView()
        driver.click(driver.find(R.id.btn_contact, alert))
        assertEquals(R.id.contact_form_fragment, driver.settleOn(R.id.contact_form_fragment))
        assertEquals(first, driver.nav.currentBackStackEntry!!.arguments!!.getString("postingId"))
    }

    @Test
    fun aFinishedPostingSaysSoAndLeadsHome() {
        driver.backend.finished.add("1016")
        driver.openPosting("1016")
        assertTrue(driver.idleUntil { driver.shown(FinishedPostingDialog::class.java) != null })
        assertTrue(driver.texts(driver.shown(FinishedPostingDialog::class.java)!!.requireView()).contains("Este aviso ya no está disponible."))
        // The dialog's action button leads to the home screen.
        driver.click(driver.shown(FinishedPostingDialog::class.java)!!.binding.btnAction)
        assertEquals(R.id.home_fragment, driver.settleOn(R.id.home_fragment))
    }
}

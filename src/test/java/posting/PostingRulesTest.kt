/*
 * Robolectric tests that drive the app through an AppDriver and its backend. They check that the
 * posting screens refuse incomplete or bad input, and that leads, reports and favorites reach the
 * backend only once each screen's rules are met. Every test opens a posting through the driver,
 * finds views by id under a given root, and waits on idleUntil before asserting on state that
 * appears after a click. The driver is started in @Before and stopped in @After, so catalog edits,
 * users and stored leads stay inside one test.
 */
package posting

import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.listing.ui.ContactFormFragment
import dialogs.AskUserInfoFragment
import dialogs.EmailPromptFragment
import backend.Json
import launch.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The rules and error paths the posting screens' jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class PostingRulesTest {
    /**
     * JUnit builds a new instance for every test, so each test gets its own driver and backend
     * state.
     */
    private val driver = AppDriver()

    @Before
    fun start() {
        driver.start()
    }

    @After
    fun stop() {
        driver.stop()
    }

    /**
     * The root defaults to the activity's decor view. Dialogs live in their own window, so their
     * checks pass that window's decor view instead.
     */
    private fun text(id: Int, root: View = driver.activity.window.decorView) = driver.find<TextView>(id, root).text.toString()

    /**
     * Only VISIBLE counts: INVISIBLE and GONE both read as not shown.
     */
    private fun shown(id: Int, root: View) = driver.find<View>(id, root).visibility == View.VISIBLE

    @Test
    fun theContactFormFlagsWhatIsMissingAndAnEmailTheBackendRefuses() {
        driver.openPosting("1016")
        val form = driver.shown(ContactFormFragment::class.java)!!.requireView()
        // Sending the untouched form must raise all five errors at once: name, email, phone and
        // both checkboxes.
        driver.click(driver.find(R.id.send_button, form))
        for (error in listOf(R.id.name_input_error, R.id.email_input_error, R.id.phone_input_error, R.id.advisor_error, R.id.personal_error)) {
            // The failure message is the error view's resource entry name, so a failing run names
            // the error that stayed hidden.
            assertTrue(driver.app.resources.getResourceEntryName(error), shown(error, form))
        }
        // Every field and both checkboxes are filled, but the email has no @, so the email is the
        // only thing left to refuse.
        driver.type(R.id.etxt_name, "Ana", form).type(R.id.etxt_phone, "987654321", form).type(R.id.etxt_email, "ana.example.com", form)
        driver.click(driver.find(R.id.checkbox_advisor, form)).click(driver.find(R.id.checkbox_personal, form))
        driver.click(driver.find(R.id.send_button, form))
        // The email error is awaited rather than checked straight after the click, and it must
        // carry the error_valid_mail text.
        assertTrue(driver.idleUntil { shown(R.id.email_input_error, form) })
        assertEquals(driver.app.getString(R.string.error_valid_mail), text(R.id.email_input_error, form))
        // A refused send keeps the user on the posting detail and stores no lead.
        assertEquals(R.id.posting_detail_fragment, driver.nav.currentDestination?.id)
        assertTrue(driver.backend.leads.isEmpty())
    }

    @Test
    fun aPublisherPhoneTooShortToShowInPartIsHiddenOnTheContactForm() {
        // The catalog entry is cast to a mutable map so its phone can be overwritten. This must
        // happen before openPosting, or the form would load the old number.
        @Suppress("UNCHECKED_CAST")
        (driver.backend.catalog.posting("1016") as MutableMap<String, Any?>)["phone"] = "(1) 234"
        driver.openPosting("1016")
        val form = driver.shown(ContactFormFragment::class.java)!!.requireView()
        // With the short number, the phone label still appears but the number view stays hidden.
        assertTrue(driver.idleUntil { shown(R.id.txt_view_phone, form) })
        assertFalse(shown(R.id.txt_phone_number, form))
    }

    @Test
    fun aGuestAskingForThePublishersDataGivesAnEmailFirst() {
        driver.openPosting("1016")
        // For a guest, the fab asks for an email before anything is sent.
        driver.click(driver.find(R.id.fab))
        val prompt = driver.shown(EmailPromptFragment::class.java)!!
        driver.type(R.id.etxt_input, "ana@example.com", prompt.requireView())
        driver.click(driver.find(R.id.txt_positive, prompt.requireView()))
        assertTrue(driver.idleUntil { driver.backend.leads.isNotEmpty() })
        // Exactly one lead must be stored, and it must carry both this posting's id and the typed
        // email.
        assertEquals(listOf("1016", "ana@example.com"), driver.backend.leads.single().let { listOf(it["postingId"], it["email"]) })
    }

    @Test
    fun aReportNeedsAReasonAndAComment() {
        driver.openPosting("1016")
        driver.click(driver.find(R.id.btn_share))
        // The share button lands on the report screen; settleOn waits until navigation reaches it.
        driver.settleOn(R.id.report_fragment)
        driver.type(R.id.etxt_report, "Cuesta el doble")
        // Sending with a comment but no reason must be refused with the complete-all-fields
        // dialog.
        driver.click(driver.find(R.id.report_posting))
        val refusal = ShadowDialog.getLatestDialog()
        assertEquals(driver.app.getString(R.string.alert_dialog_complete_all_fields), text(android.R.id.message, refusal.window!!.decorView))
        refusal.dismiss()
        driver.click(driver.find(R.id.select_report))
        // The reasons list lives in a dialog's own window, so it is searched under that window's
        // decor view.
        val reasons = driver.find<RecyclerView>(R.id.recycler, ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(driver.idleUntil { reasons.findViewHolderForAdapterPosition(0) != null })
        driver.click(reasons.findViewHolderForAdapterPosition(0)!!.itemView)
        // The comment is emptied after a reason is chosen, so the form is again one field short.
        driver.type(R.id.etxt_report, "")
        driver.click(driver.find(R.id.report_posting))
        // The second refusal must be a new dialog that is showing, not the first one, which was
        // dismissed.
        assertTrue(ShadowDialog.getLatestDialog() !== refusal && ShadowDialog.getLatestDialog().isShowing)
        assertTrue(driver.backend.reports.isEmpty())
    }

    @Test
    fun aGuestWhoLikesIsAskedToLogInAndTheLikeIsDoneOnceSignedIn() {
        // The account is created through the backend first, so the credentials typed later can log
        // in.
        driver.call("POST", "users", """{"email": "ana@example.com", "password": "secret1"}""")
        // someone who searched before: the login goes back to the posting
        driver.returning().openPosting("1016")
        driver.click(driver.find(R.id.btn_camera))
        // The photos screen is the child fragment in the current screen's container; the like
        // button is looked up under it.
        val photos = driver.screen!!.childFragmentManager.findFragmentById(R.id.container)!!.requireView()
        driver.click(driver.find(R.id.btn_like, photos))
        // A guest's like sends them to login instead of liking.
        assertEquals(R.id.login_fragment, driver.settleOn(R.id.login_fragment))
        driver.type(R.id.etxt_email, "ana@example.com").type(R.id.etxt_password, "secret1")
        driver.click(driver.find(R.id.btn_login))
        assertEquals(R.id.posting_detail_fragment, driver.settleOn(R.id.posting_detail_fragment))
        // After login the favorite is read back from the backend, proving the pending like was
        // sent once signed in.
        assertTrue(driver.idleUntil { (Json.parse(driver.call("GET", "postings/1016")) as Map<*, *>)["favorite"] == true })
    }

    @Test
    fun aSinglePhoneIsDialledAtOnceAndOnceKnownTheUserIsNotAskedAgainNorDialledWithoutTelephony() {
        // Telephony is switched on so the app is allowed to start a dial intent.
        shadowOf(driver.app.packageManager).setSystemFeature(PackageManager.FEATURE_TELEPHONY_GSM, true)
        driver.openPosting("1016")
        driver.click(driver.find(R.id.btn_camera))
        val strip = driver.find<RecyclerView>(R.id.recycler_view)
        assertTrue(driver.idleUntil { strip.findViewHolderForAdapterPosition(0) != null })
        // Tapping the first photo of the strip opens the vertical gallery, which has the contact
        // button.
        driver.click(driver.find(R.id.img, strip.findViewHolderForAdapterPosition(0)!!.itemView))
        driver.settleOn(R.id.vertical_gallery_fragment)
        val gallery = driver.screen!!.requireView()
        driver.click(driver.find(R.id.btn_contact, gallery))
        driver.idleUntil { driver.shown(AskUserInfoFragment::class.java) != null }
        val ask = driver.shown(AskUserInfoFragment::class.java)!!.requireView()
        driver.type(R.id.askUserInfoInputName, "Ana", ask).type(R.id.askUserInfoInputEmail, "ana@example.com", ask).type(R.id.askUserInfoInputPhone, "987654321", ask)
        // Both checkboxes are ticked so the user-info form can be sent.
        driver.click(driver.find(R.id.checkBoxTyC, ask)).click(driver.find(R.id.checkBoxInfo, ask))
        driver.click(driver.find(R.id.askUserInfoBtnSend, ask))
        assertTrue(driver.idleUntil { shadowOf(driver.app).peekNextStartedActivity() != null })
        val dial = shadowOf(driver.app).nextStartedActivity
        // With a single phone, sending the form dials at once: ACTION_DIAL with a tel: URI for the
        // posting's number.
        assertEquals(listOf(Intent.ACTION_DIAL, "tel:941546818"), listOf(dial.action, dial.data.toString()))
        assertTrue(driver.idleUntil { driver.shown(AskUserInfoFragment::class.java) == null })
        // Telephony is switched off before the second contact, to test the path with no dialler.
        shadowOf(driver.app.packageManager).setSystemFeature(PackageManager.FEATURE_TELEPHONY_GSM, false)
        driver.click(driver.find(R.id.btn_contact, gallery))
        // The second contact sends a lead straight away without showing the form again, using the
        // email already given.
        assertTrue(driver.idleUntil { driver.backend.leads.size == 2 && driver.shown(AskUserInfoFragment::class.java) == null })
        assertEquals("ana@example.com", driver.backend.leads[1]["email"])
        // No activity is started without telephony; a toast with call_error_message is shown
        // instead.
        assertEquals(null, shadowOf(driver.app).nextStartedActivity)
        assertEquals(driver.app.getString(R.string.call_error_message), ShadowToast.getTextOfLatestToast())
    }
}

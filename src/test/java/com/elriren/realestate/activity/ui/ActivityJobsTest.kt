/*
 * Drives the My activity screen of a returning user end to end under Robolectric: each test starts
 * the app through AppDriver, which points the app at a local backend and stores a saved search so
 * the splash goes on to the feed, then reaches a list or the alerts screen from the bottom bar.
 * Data is set up by calling the backend's HTTP API directly, and results are checked both in the
 * views (texts of shown TextViews) and by reading the backend back. Backend calls made for a user
 * need signIn first, since call attaches only the token the app's auth repository holds. Most
 * checks poll the main looper because screens, dialogs and requests finish asynchronously.
 */
package com.elriren.realestate.activity.ui

import android.view.View
import android.widget.Switch
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.search.SearchFilter
import com.elriren.realestate.common.vo.ListingType
import android.widget.TextView
import dialogs.DailyAlertDialogFragment
import dialogs.DeleteAlertDialog
import dialogs.LikeDialog
import org.robolectric.shadows.ShadowDialog
import support.NetworkClient
import java.net.URL
import dialogs.DeleteAlertDialogFragment
import dialogs.ImmediateAlertDialogFragment
import org.json.JSONObject
import com.google.firebase.analytics.FirebaseAnalytics
import listings.ListingsRepository
import com.elriren.realestate.listing.ui.AlertListingFragment
import viewmodels.ListingViewModel
import com.elriren.realestate.adondevivir.R
import launch.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** My activity (bottom bar) and the screens its options open, as a returning user reaches them. */
@RunWith(RobolectricTestRunner::class)
class ActivityJobsTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own driver and backend.
     */
    private val driver = AppDriver()

    @Before
    fun start() {
        // start sets the base URL property to the backend on a free port; returning stores a
        // for-sale filter so launch reaches the feed that open waits for.
        driver.start().returning()
    }

    @After
    fun stop() = driver.stop()

    /** From the results, the bottom bar's activity item, then the option. */
    private fun open(option: Int, screen: Int) {
        // launch builds a new MainActivity each time, so open is meant to be called once per test.
        driver.launch()
        assertEquals(R.id.feed_fragment, driver.settleOn(R.id.feed_fragment))
        // Looked up from the whole activity window, not from the shown fragment's view that
        // driver.click searches.
        driver.activity.findViewById<View>(R.id.bottom_bar_activity).performClick()
        assertEquals(R.id.my_activity_fragment, driver.settleOn(R.id.my_activity_fragment))
        driver.click(option)
        assertEquals(screen, driver.settleOn(screen))
    }

    private fun shows(vararg texts: String) {
        // Polls up to the default ten seconds until every given text is among the visible TextView
        // texts; on failure the message lists what was shown.
        val shown = driver.idleUntil { driver.texts().containsAll(texts.toList()) }
        assertTrue("${driver.texts()}", shown)
    }

    @Test
    fun myActivityOpensEachOfItsListsWhoseBackButtonsReturn() {
        open(R.id.txt_recently, R.id.viewed_listing_fragment)
        // Each triple is (back button id on the current screen, option to open next, expected
        // destination); the ids differ per screen. The last triple, with option 0, only goes back
        // from alerts and checks My activity again before the break ends the loop.
        for ((back, option, screen) in listOf(Triple(R.id.back, R.id.txt_favorites, R.id.favorite_posting_fragment),
                Triple(R.id.back_button, R.id.txt_contacted, R.id.contacted_listing_fragment),
                Triple(R.id.back_button, R.id.txt_hidden, R.id.hidden_posting_fragment),
                Triple(R.id.back, R.id.txt_alerts, R.id.alerts_fragment), Triple(R.id.back, 0, 0))) {
            driver.click(back)
            assertEquals(R.id.my_activity_fragment, driver.settleOn(R.id.my_activity_fragment))
            // Confirms the screen's content is visible, not only that the graph's destination
            // changed.
            assertTrue(driver.texts().contains("Mi actividad"))
            if (option == 0) break
            driver.click(option)
            assertEquals(screen, driver.settleOn(screen))
        }
    }

    @Test
    fun emptyListsLeadToTheResults() {
        driver.signIn()
        open(R.id.txt_recently, R.id.viewed_listing_fragment)
        // The first triple has option 0 because open has already brought up the viewed list, so
        // that round skips navigation; later rounds go back through the bottom bar since
        // btn_listing has left for home.
        for ((option, screen, empty) in listOf(Triple(0, 0, R.string.recently_title),
                Triple(R.id.txt_favorites, R.id.favorite_posting_fragment, R.string.favorites_title),
                Triple(R.id.txt_contacted, R.id.contacted_listing_fragment, R.string.contacted_title),
                Triple(R.id.txt_alerts, R.id.alerts_fragment, R.string.alerts_title))) {
            if (option != 0) {
                driver.activity.findViewById<View>(R.id.bottom_bar_activity).performClick()
                assertEquals(R.id.my_activity_fragment, driver.settleOn(R.id.my_activity_fragment))
                driver.click(option)
                assertEquals(screen, driver.settleOn(screen))
            }
            // Nothing was added for this user, so each list must show its empty-state title.
            shows(driver.activity.getString(empty))
            // Every empty list's button is expected to lead to home.
            driver.click(R.id.btn_listing)
            assertEquals(R.id.home_fragment, driver.settleOn(R.id.home_fragment))
        }
    }

    @Test
    fun viewedListsThePostingsOpened() {
        driver.signIn()
        // The test expects fetching a posting as this user to put it in the viewed list, which
        // then shows its address and description.
        driver.call("GET", "postings/1001")
        open(R.id.txt_recently, R.id.viewed_listing_fragment)
        shows("Av. Larco 276", "Casa de 500 m2 cerca de Av. Pardo.")
    }

    @Test
    fun favouritesListTheLikedPostingsAndLoseOneUnliked() {
        driver.signIn()
        // Marked as favourite before the screen opens, so the first load already has it.
        driver.call("PUT", "users/me/favorites/1005")
        open(R.id.txt_favorites, R.id.favorite_posting_fragment)
        shows("Jr. Bolognesi 638", "Casa de 90 m2 cerca de Calle Grau.")
        driver.click(R.id.btn_like)
        // Unliking asks for confirmation in the dialog tagged "dialog"; accepting must empty the
        // list and leave the backend's favourites as an empty result array.
        dialog<LikeDialog>("dialog").txtAccept.performClick()
        shows(driver.activity.getString(R.string.favorites_title))
        assertTrue(driver.idleUntil { driver.call("GET", "users/me/favorites").contains("\"result\":[]") })
    }

    @Test
    fun contactedListsThePostingsWrittenTo() {
        driver.signIn()
        // Sending a lead on posting 1007 is what places it in the contacted list.
        driver.call("POST", "postings/1007/leads", """{"email":"ana@example.com","name":"Ana","message":"Hola"}""")
        open(R.id.txt_contacted, R.id.contacted_listing_fragment)
        shows("Calle Los Pinos 634", "Oficina de 500 m2 cerca de Calle Alcanfores.")
        // The content area must reach the bottom edge of its parent: its bottom equals the
        // parent's height.
        driver.find<View>(R.id.content).let { assertEquals((it.parent as View).height, it.bottom) }
    }

    @Test
    fun aHiddenPostingOnTheSecondPageIsShownAgain() {
        driver.signIn()
        (1002..1022).forEach { driver.call("PUT", "users/me/discarded/$it") }
        open(R.id.txt_hidden, R.id.hidden_posting_fragment)
        val list = driver.find<RecyclerView>(R.id.recycler)
        // Each poll scrolls to the last loaded row, which lets the list load its next page; the
        // wait ends once all 21 are there.
        assertTrue(driver.idleUntil { list.scrollToPosition(list.adapter!!.itemCount - 1); list.adapter!!.itemCount == 21 })
        shows("Calle Los Pinos 1255, Santiago de Surco, Lima", "Terreno de 60 m2 cerca de Calle Los Pinos.", "60 m2")
        // Tapping discard on the last row, position 20, shows that posting again, so the count
        // must drop to 20.
        driver.click(list.findViewHolderForAdapterPosition(20)!!.itemView.findViewById<View>(R.id.btnDiscard))
        assertTrue(driver.idleUntil { list.adapter!!.itemCount == 20 })
        // The test expects the last row to be posting 1002, the first one hidden; limit=40 covers
        // all 21, so its absence is not down to paging.
        assertTrue(!driver.call("GET", "users/me/discarded?limit=40").contains("\"posting_id\":\"1002\""))
    }

    @Test
    fun favouritesOfflineOfferARetryThatLoadsThemOnceBack() {
        driver.signIn()
        driver.call("PUT", "users/me/favorites/1005")
        open(R.id.txt_favorites, R.id.favorite_posting_fragment)
        shows("Jr. Bolognesi 638")
        // The port is read before stopping so the backend can restart on the same one the app's
        // base URL still names.
        val port = URL(System.getProperty(NetworkClient.BASE_URL_PROPERTY)).port
        driver.backend.stop()
        // Going back and reopening favourites forces a new load while the backend is down.
        driver.click(R.id.back_button)
        driver.click(R.id.txt_favorites)
        assertEquals(R.id.favorite_posting_fragment, driver.settleOn(R.id.favorite_posting_fragment))
        // The offline error is an AlertDialog shown after the request fails, so the latest dialog
        // is polled for.
        assertTrue(driver.idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true })
        val offline = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(driver.activity.getString(R.string.offline_message), offline.findViewById<TextView>(android.R.id.message)!!.text.toString())
        driver.backend.start(port)
        // The positive button retries; with the backend listening again the favourite must load.
        offline.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shows("Jr. Bolognesi 638")
    }

    /** Signed in with one alert (daily, emails on, unless said) on the filter, on my alerts screen. */
    private fun openAlerts(filter: SearchFilter = SearchFilter(ListingType.FOR_RENT), frequency: String = "1", emails: Boolean = true): String {
        // The filter goes as JSON under "postingId", with a fixed description and the frequency
        // string, "1" by default and "0" for an immediate alert.
        driver.signIn()
        val created = driver.call("POST", "alerts", JSONObject(mapOf("postingId" to filter.toJson(),
            "description" to "Alquileres", "frequency" to frequency)).toString())
        // The creation body carries no emails flag; turning emails off takes a second request
        // setting "checked" to false.
        if (!emails) driver.call("PUT", "alerts/" + JSONObject(created).getString("id"), """{"checked":false}""")
        open(R.id.txt_alerts, R.id.alerts_fragment)
        shows("Mis alertas", "Alquileres")
        // The id is what tests use to read the alert back from the backend.
        return JSONObject(created).getString("id")
    }

    /**
     * Tests make exactly one alert, so child 0 of the list is its row; openAlerts has already
     * waited for it to show.
     */
    private fun row(id: Int): View =
        driver.screen!!.requireView().findViewById<RecyclerView>(R.id.recycler_view).getChildAt(0).findViewById(id)

    private fun <T : DialogFragment> dialog(tag: String): T {
        // Waits until the tagged fragment has a view so its binding can be used; the result of the
        // wait is not checked here.
        driver.idleUntil { driver.screen!!.parentFragmentManager.findFragmentByTag(tag)?.view != null }
        @Suppress("UNCHECKED_CAST")
        return driver.screen!!.parentFragmentManager.findFragmentByTag(tag) as T
    }

    /**
     * After a deletion the answer carries a "code" field instead of the alert, which
     * anAlertIsDeleted relies on.
     */
    private fun alert(id: String) = JSONObject(driver.call("GET", "alerts/$id"))

    @Test
    fun anAlertsResultsAreViewedOnHome() {
        val filter = SearchFilter(ListingType.FOR_RENT)
        openAlerts(filter)
        // Tapping the row's third label applies the alert's filter and goes to home.
        row(R.id.third_label).performClick()
        assertEquals(R.id.home_fragment, driver.settleOn(R.id.home_fragment))
        // Built with the activity as owner and its factory, so this is the instance home reads;
        // its filter must equal the one saved.
        val listing = ViewModelProvider(driver.activity, driver.activity.viewModelFactory)[ListingViewModel::class.java]
        assertEquals(filter, listing.searchFilter.value)
    }

    @Test
    fun aPushAboutAnAlertOpensItsPostings() {
        val filter = SearchFilter(ListingType.FOR_RENT)
        driver.signIn()
        // This alert is created with only a filter, no description or frequency.
        val id = JSONObject(driver.call("POST", "alerts", JSONObject(mapOf("postingId" to filter.toJson())).toString())).getString("id")
        // push hands the data to the messaging service and gives the notification it posted; open
        // starts MainActivity from its content intent, as a tap would.
        driver.open(driver.push("title" to "Nuevos avisos", "body" to "Alquileres", "type" to "alert", "analyticsLabel" to "new_postings", "alertId" to id))
        assertEquals(R.id.alert_listing_fragment, driver.settleOn(R.id.alert_listing_fragment))
        val found = JSONObject(driver.call("GET", "postings?" + ListingsRepository.queryOf(filter))).getJSONArray("result")
        // Expected ids are the backend's search result for the same filter, in that order; the
        // alert screen's list must match it exactly.
        val expected = (0 until found.length()).map { found.getJSONObject(it).getString("posting_id") }
        val adapter = driver.shown(AlertListingFragment::class.java)!!.adapter
        assertTrue(driver.idleUntil { adapter.currentList?.map { it?.id } == expected })
        driver.rotate()
        // After rotating, the open event must still be logged once, so recreating the activity
        // must not handle the notification again.
        assertEquals(1, FirebaseAnalytics.getInstance(driver.app).loggedEvents.count { it.first == "notification_open_custom" })

        // An id no alert was created with: the screen still opens, but its list must end up
        // hidden.
        driver.open(driver.push("title" to "Nuevos avisos", "type" to "alert", "alertId" to "999"))
        assertEquals(R.id.alert_listing_fragment, driver.settleOn(R.id.alert_listing_fragment))
        assertTrue(driver.idleUntil { !driver.find<View>(R.id.recycler).isShown })
    }

    @Test
    fun anAlertTurnsImmediate() {
        val id = openAlerts()
        // second_button chooses immediate; accepting must set frequency to "0" and swap which of
        // the two buttons is activated.
        row(R.id.second_button).performClick()
        val dialog = dialog<ImmediateAlertDialogFragment>("RENotifyInmediateDialogFragment")
        dialog.binding.acceptButton.performClick()
        assertTrue(driver.idleUntil { !dialog.isAdded })
        assertTrue(driver.idleUntil { alert(id).getString("frequency") == "0" })
        assertTrue(driver.idleUntil { row(R.id.second_button).isActivated && !row(R.id.first_button).isActivated })
    }

    @Test
    fun anAlertsEmailsAreTurnedOff() {
        val id = openAlerts()
        // Turning emails off asks for confirmation; accepting must clear "checked" on the backend
        // and uncheck the switch.
        row(R.id.switch_control).performClick()
        val dialog = dialog<DeleteAlertDialogFragment>("REDeactivateNotifyEmailDialogFragment")
        dialog.binding.acceptButton.performClick()
        assertTrue(driver.idleUntil { !dialog.isAdded })
        assertTrue(driver.idleUntil { !alert(id).getBoolean("checked") })
        assertTrue(driver.idleUntil { !(row(R.id.switch_control) as Switch).isChecked })
    }

    @Test
    fun anAlertIsDeleted() {
        val id = openAlerts()
        // first_label opens the delete dialog; its delete button is found by id in the binding.
        row(R.id.first_label).performClick()
        val dialog = dialog<DeleteAlertDialog>("dialog")
        dialog.binding.findViewById<View>(R.id.btn_delete).performClick()
        assertTrue(driver.idleUntil { !dialog.isAdded })
        assertTrue(driver.idleUntil { alert(id).has("code") })
        shows(driver.activity.getString(R.string.alerts_title))
    }

    @Test
    fun anImmediateAlertTurnsDailyAndItsEmailsBackOn() {
        // Starts from the opposite state, immediate with emails off, so both changes can be seen.
        val id = openAlerts(frequency = "0", emails = false)
        row(R.id.first_button).performClick()
        val dialog = dialog<DailyAlertDialogFragment>("RENotifyDailyDialogFragment")
        dialog.binding.acceptButton.performClick()
        assertTrue(driver.idleUntil { !dialog.isAdded })
        assertTrue(driver.idleUntil { row(R.id.first_button).isActivated && !row(R.id.second_button).isActivated })
        // Turning emails back on goes through with no dialog.
        row(R.id.switch_control).performClick()
        assertTrue(driver.idleUntil { alert(id).getBoolean("checked") })
        assertTrue(driver.idleUntil { alert(id).getString("frequency") == "1" })
        assertTrue(driver.idleUntil { (row(R.id.switch_control) as Switch).isChecked })
    }

    @Test
    fun declinedAlertDialogsLeaveTheAlertAsItWas() {
        val id = openAlerts()
        // Opens each of the three dialogs in turn and declines it.
        row(R.id.second_button).performClick()
        dialog<ImmediateAlertDialogFragment>("RENotifyInmediateDialogFragment").binding.declineButton.performClick()
        row(R.id.switch_control).performClick()
        dialog<DeleteAlertDialogFragment>("REDeactivateNotifyEmailDialogFragment").binding.declineButton.performClick()
        row(R.id.first_label).performClick()
        dialog<DeleteAlertDialog>("dialog").binding.findViewById<View>(R.id.btn_canceled).performClick()
        // A condition that never holds runs the looper for the full ten seconds, so any request a
        // decline might have sent completes before the backend is read.
        driver.idleUntil { false }
        assertEquals(null, driver.screen!!.parentFragmentManager.findFragmentByTag("dialog"))
        // Frequency, emails flag and description must still be openAlerts's defaults.
        assertEquals(Triple("1", true, "Alquileres"), alert(id).let { Triple(it.getString("frequency"), it.getBoolean("checked"), it.getString("description")) })
        assertTrue((row(R.id.switch_control) as Switch).isChecked)
    }

    @Test
    fun aChangeToAnAlertGoneMeanwhileShowsAnError() {
        val id = openAlerts()
        // Deleted behind the screen's back, so the row is stale and accepting a change must end in
        // the generic error dialog.
        driver.call("DELETE", "alerts/$id")
        row(R.id.second_button).performClick()
        dialog<ImmediateAlertDialogFragment>("RENotifyInmediateDialogFragment").binding.acceptButton.performClick()
        val error = driver.idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        assertTrue(error)
        assertEquals(driver.activity.getString(R.string.error_message),
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
    }
}

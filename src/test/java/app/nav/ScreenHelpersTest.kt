/*
 * Drives two groups of fragment helpers inside a real AppCompatActivity. handleResource shows or
 * hides a loading view and shows one dialog at a time for each Resource state. The lead and
 * contact analytics helpers put their arguments into named event parameters, together with the
 * current login state. The fragment has no view of its own, so the loading view it changes is the
 * one in the activity's content.
 */
package app.nav

import analytics.events.AnalyticsTracker
import analytics.events.ContactEvent
import analytics.events.GenerateLeadEvent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.network.result.Resource
import com.elriren.realestate.adondevivir.R
import com.google.firebase.analytics.FirebaseAnalytics
import lb.LoginState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ScreenHelpersTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val fragment = Fragment()

    init {
        // The content holds only a view with the R.id.loading id, hidden at the start, so its
        // visibility shows what handleResource did.
        activity.setContentView(FrameLayout(activity).apply {
            addView(View(activity).apply { id = R.id.loading; visibility = View.GONE })
        })
        // commitNow attaches the fragment synchronously, so it is added before any test calls the
        // helpers on it.
        activity.supportFragmentManager.beginTransaction().add(fragment, "screen").commitNow()
    }

    private fun loading() = activity.findViewById<View>(R.id.loading).visibility

    private fun shownMessage(): String {
        // Idling the main looper lets posted work run, so the dialog is showing before its message
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
    }

    @Test
    fun aResultShowsTheIndicatorWhileLoadingThenOneDialogForItsFailure() {
        fragment.handleResource(Resource.Loading<Any>())
        assertEquals(View.VISIBLE, loading())

        // An Error hides the indicator and shows the generic error_message string. The message
        // text 500 passed in is not what appears.
        fragment.handleResource(Resource.Error<Any>(message = "500"))
        assertEquals(View.GONE, loading())
        assertEquals(activity.getString(R.string.error_message), shownMessage())
        val error = ShadowDialog.getLatestDialog()

        // Offline dismisses the dialog shown for the error before showing its own, so only one
        // dialog is up.
        fragment.handleResource(Resource.Offline<Any>())
        assertFalse(error.isShowing)
        assertEquals(activity.getString(R.string.offline_message), shownMessage())
    }

    @Test
    fun leadAndContactEventsCarryTheValuesInTheirPlacesAndTheLoginState() {
        val analytics = FirebaseAnalytics.getInstance(activity)
        val tracker = AnalyticsTracker(analytics)
        // LoginState is read when each event is logged. Setting it between the two calls gives the
        // lead Si and the contact No.
        LoginState.isLoggedIn = true

        // The assertions show where the positional arguments land: L1 becomes lead_id, P1 becomes
        // posting_id, 3 becomes posting_position and Llamar becomes lead_type.
        fragment.logLead(GenerateLeadEvent::class.java, "L1", tracker, "P1", "ana@example.com", "Clasificado simple",
            "App", "3", "NA", "Ficha", "Llamar", "Departamento", "Venta")
        LoginState.isLoggedIn = false
        // Here cardPosition becomes posting_position, contactAction becomes lead_type, and
        // operationType keeps the name operation_type.
        fragment.trackContactEvent(ContactEvent::class.java, tracker, postingID = "P2", customerId = "",
            postType = "Clasificado simple", portal = "App", cardPosition = "1", postLevel = "NA",
            siteSection = "Listado", contactAction = "Ver telefono", categoryListing = "Casa", operationType = "Alquiler")

        // The two most recent entries are the lead and then the contact. Each is a pair of event
        // name and parameter Bundle.
        val (lead, contact) = analytics.loggedEvents.takeLast(2)
        assertEquals("generate_lead", lead.first)
        assertEquals(listOf("P1", "L1", "3", "Llamar", "Si"),
            listOf("posting_id", "lead_id", "posting_position", "lead_type", "is_logged").map { lead.second.getString(it) })
        assertEquals("contact", contact.first)
        assertEquals(listOf("P2", "1", "Ver telefono", "Alquiler", "No"),
            listOf("posting_id", "posting_position", "lead_type", "operation_type", "is_logged").map { contact.second.getString(it) })
    }
}

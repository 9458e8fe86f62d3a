package app.listing.ui

import android.view.View

import com.elriren.realestate.listing.ui.ContactMultiLeadFragment
import analytics.events.CloseModalEvent
import app.screens.ContactFormFlags

// Both variants log the close event, flag the form and move to the given tab; only the order differs.
class ContactLeadClickListener(
    val fragment: ContactMultiLeadFragment,
    val position: Int,
    val selector: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {

        when (this.selector) {
            0 -> {
                // In both branches the flag is set and the event logged before navigateToTab runs.
                this.fragment.fbAnalytics.logEvent(CloseModalEvent())
                ContactFormFlags.formSubmitted = true
                this.fragment.navigateToTab(this.position)
            }
            else -> {
                // Setting the flag before logging is the only difference from selector 0.
                ContactFormFlags.formSubmitted = true
                this.fragment.fbAnalytics.logEvent(CloseModalEvent())
                this.fragment.navigateToTab(this.position)
            }
        }
    }
}

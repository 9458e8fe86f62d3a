/*
 * Handles clicks on the contact alert dialog. Mode 0 only dismisses it. Any other mode dismisses
 * it, logs a screen-view event for the dialog's site section with the login state as "Si" or "No",
 * and then navigates to the contact form. The posting fields held by the ContactAlertDialog are
 * copied into the navigation arguments, along with fixed values for the form.
 */
package dialogs

import analytics.events.ScreenViewEvent as AnalyticsEvent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.elriren.realestate.adondevivir.R
import app.nav.isLoggedIn

class DialogButtonClickListener(private val fragment: ContactAlertDialog, private val mode: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                fragment.dismiss()
            }
            else -> {
                fragment.dismiss()
                fragment.fbAnalytics.logEvent(
                    AnalyticsEvent(
                        fragment.siteSection ?: "",
                        if (fragment.isLoggedIn()) "Si" else "No"
                    )
                )
                // The NavController is looked up from the dialog fragment itself, after the
                // dismiss call above.
                val navController = NavHostFragment.findNavController(fragment)
                val postingId = fragment.postingId
                val postingType = fragment.postingType
                val postingPosition = fragment.postingPosition
                val postingLevel = fragment.postingLevel
                val siteSection = fragment.siteSection
                val categoryListing = fragment.categoryListing
                val operationType = fragment.operationType

                val args = Bundle()
                // Any of these posting values may be null; putString stores the null, and the form
                // receives a missing value for that key.
                args.putString("postingId", postingId)
                args.putString("postingType", postingType)
                args.putString("postingPosition", postingPosition)
                args.putString("postingLevel", postingLevel)
                args.putString("siteSection", siteSection)
                args.putString("categoryListing", categoryListing)
                args.putString("operationType", operationType)
                // Fixed arguments: the form shows its app bar, reports its screen as Listado, and
                // gets secondLead as the string "0" rather than a number.
                args.putBoolean("showAppBar", true)
                args.putString("screenName", "Listado")
                args.putString("secondLead", "0")

                navController.navigate(R.id.contact_form_fragment, args)
            }
        }
    }
}

/*
 * Handles two kinds of click on the vertical gallery screen, picked by the constructor integer: 0
 * pops the back stack, and any other value logs a contact event and opens the contact form. The
 * listener reads all posting details from the fragment at click time, so it sends whatever values
 * the fragment holds at that moment.
 */
package app.listing.ui

import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import analytics.events.ListingGenericUserEvents
import app.nav.FragmentUtils
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.listing.ui.VerticalGalleryFragment

class GalleryClickListener(
    private val fragment: VerticalGalleryFragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                NavHostFragment.findNavController(
                    fragment
                ).navigateUp()
            }

            else -> {
                // A null site section becomes an empty string for the analytics event only; the
                // bundle below still gets the raw, possibly null, value.
                val section =
                    fragment.siteSection
                        ?: ""
                fragment.fbAnalytics.logEvent(
                    ListingGenericUserEvents.UserListingContactSent(
                        section,
                        if (FragmentUtils.isLoggedIn(
                                fragment
                            )
                        ) "Si" else "No"
                    )
                )
                // The controller is looked up from the clicked view rather than the fragment, so
                // the view has to sit inside a navigation host.
                val controller = Navigation.findNavController(view)
                val postingId = fragment.postingId
                val postingType = fragment.postingType
                val postingPosition = fragment.postingPosition
                val postingLevel = fragment.postingLevel
                val siteSection = fragment.siteSection
                val categoryListing = fragment.categoryListing
                val operationType = fragment.operationType
                // The contact form receives the seven posting fields, each under its own name as a
                // string, plus a flag set to show the app bar.
                val bundle = Bundle()
                bundle.putString("postingId", postingId)
                bundle.putString("postingType", postingType)
                bundle.putString("postingPosition", postingPosition)
                bundle.putString("postingLevel", postingLevel)
                bundle.putString("siteSection", siteSection)
                bundle.putString("categoryListing", categoryListing)
                bundle.putString("operationType", operationType)
                bundle.putBoolean("showAppBar", true)
                bundle.putString("screenName", "")
                bundle.putString("secondLead", "")
                controller.navigate(R.id.contact_form_fragment, bundle)
            }
        }
    }
}

/*
 * A click listener that navigates from the contacted-listing fragment through its nav controller
 * to one of two global destinations, chosen by the mode given at construction.
 */
package app.listing.ui

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.listing.ui.ContactedListingFragment

internal class ContactedNavigationClickListener(private val fragment: ContactedListingFragment, val mode: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        // Mode 0 opens the my-activity action and every other value opens home, in both cases with
        // no arguments, options or extras.
        when(mode) {
            0 -> {
                NavHostFragment.findNavController(fragment).navigate(
                    R.id.action_global_to_my_activity,
                    null,
                    null,
                    null
                )
            }
            else -> {
                NavHostFragment.findNavController(fragment).navigate(R.id.action_global_to_home, null, null, null)
            }
        }
    }

}

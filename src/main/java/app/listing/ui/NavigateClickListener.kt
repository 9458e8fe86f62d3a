/*
 * Click listener for a ViewedListingFragment that navigates through the fragment's NavController:
 * index 0 opens the my-activity destination, and any other index opens home, both without
 * arguments or options.
 */
package app.listing.ui

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.listing.ui.ViewedListingFragment

class NavigateClickListener(val fragment: ViewedListingFragment, val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(index) {
            0 -> NavHostFragment.findNavController(fragment).navigate(R.id.action_global_to_my_activity, null, null, null)
            else -> NavHostFragment.findNavController(fragment).navigate(R.id.action_global_to_home, null, null, null)
        }
    }
}

/*
 * Sends the user from a discarded-posting screen to one of two global destinations, chosen by the
 * integer given at construction.
 */
package app.listing.ui

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.listing.ui.DiscardedPostingFragment

class DiscardedPostingClickListener(
        private val fragment: DiscardedPostingFragment,
        private val kind: Int): View.OnClickListener {

    override fun onClick(view: View) {
        // Only 0 goes to the activity destination; every other value, negatives included, falls
        // through to home.
        when (kind) {
            0 -> {
                NavHostFragment.findNavController(fragment)
                        .navigate(R.id.action_global_to_my_activity)
            }
            else -> {
                NavHostFragment.findNavController(fragment)
                        .navigate(R.id.action_global_to_home)
            }
        }
    }
}

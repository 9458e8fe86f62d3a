/*
 * Navigates the owning favorites fragment to one of two global destinations, fixed by kind at
 * construction. The nav controller is looked up anew on each click, so a click throws if the
 * fragment no longer sits in a navigation host.
 */
package app.listing.ui

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.listing.ui.FavoritePostingFragment

class FavoriteNavClickListener(
    private val owner: FavoritePostingFragment,
    private val kind: Int,
) : View.OnClickListener {
    // kind 0 opens the user's activity, any other value goes home.
    override fun onClick(view: View?) {
        when (kind) {
            0 -> NavHostFragment
                .findNavController(this.owner)
                .navigate(R.id.action_global_to_my_activity, null, null, null)
            else -> NavHostFragment
                .findNavController(this.owner)
                .navigate(R.id.action_global_to_home, null, null, null)
        }
    }
}

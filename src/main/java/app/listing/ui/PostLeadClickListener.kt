/*
 * Forwards a click to the fragment's handleNavigation with the stored position; both branches of
 * the type switch make the same call, so type never changes the outcome.
 */
package app.listing.ui

import android.view.View
import com.elriren.realestate.listing.ui.PostLeadFragment

class PostLeadClickListener(
    private val fragment: PostLeadFragment,
    private val position: Int,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                fragment.handleNavigation(position)
            }
            else -> {
                fragment.handleNavigation(position)
            }
        }
    }
}

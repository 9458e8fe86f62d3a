/*
 * Handles a click on the post-lead screen by passing the stored position to the fragment's
 * handleNavigation. The selector only decides whether a BackToSearchEvent is logged before that
 * call.
 */
package app.listing.ui

import android.view.View

import analytics.events.BackToSearchEvent
import com.elriren.realestate.listing.ui.PostMultiLeadFragment

// Selector 0 only navigates; any other selector logs the back-to-search event first.
class PostLeadClickListener2(
    val fragment: PostMultiLeadFragment,
    val position: Int,
    val selector: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {

        // Every non-zero selector takes the else branch.
        when (this.selector) {
            0 -> {
                this.fragment.handleNavigation(this.position)
            }
            else -> {
                this.fragment.fbAnalytics.logEvent(BackToSearchEvent())
                this.fragment.handleNavigation(this.position)
            }
        }
    }
}

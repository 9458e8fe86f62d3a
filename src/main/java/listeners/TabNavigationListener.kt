package listeners

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.elriren.realestate.listing.ui.feed.FeedFragment

/** Page buttons of the feed: kind 0 (the map button) shows the map page, 1 the list page. */
class TabNavigationListener(
    private val fragment: FeedFragment,
    private val viewPager: ViewPager,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        viewPager.currentItem = if (kind == 0) 1 else 0
        fragment.updateNavButtons()
    }
}

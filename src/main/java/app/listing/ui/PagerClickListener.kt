/*
 * Switches the home screen's pager to page 1 for the MAP action or to page 0 otherwise, then asks
 * the fragment to refresh its tab buttons. The two public constructors take the same arguments in
 * opposite order, and that order alone picks the action. Passing the pager first gives the page-0
 * listener. Passing the fragment first gives the MAP listener, which also logs "Si" or "No"
 * depending on whether location is enabled.
 */
package app.listing.ui

import analytics.events.MapEvent
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.nav.FragmentUtils
import com.elriren.realestate.listing.ui.HomeFragment

class PagerClickListener private constructor(
    private val action: Int,
    private val viewPager: ViewPager,
    private val fragment: HomeFragment
) : View.OnClickListener {

    constructor(
        viewPager: ViewPager,
        fragment: HomeFragment
    ) : this(VIEW_PAGER, viewPager, fragment)

    constructor(
        fragment: HomeFragment,
        viewPager: ViewPager
    ) : this(MAP, viewPager, fragment)

    override fun onClick(v: View) {
        when (action) {
            MAP -> {
                fragment.fbAnalytics.logEvent(MapEvent(if (FragmentUtils.isLocationEnabled(fragment)) "Si" else "No"))
                this.viewPager.setCurrentItem(1)
                fragment.updateTabButtons()
            }
            else -> {
                this.viewPager.setCurrentItem(0)
                fragment.updateTabButtons()
            }
        }
    }

    companion object {
        private const val MAP = 0
        private const val VIEW_PAGER = 1
    }
}

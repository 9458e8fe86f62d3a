/*
 * Supplies the pages of a FragmentPagerAdapter. Position 0 is a FilterFragment built with two
 * boolean arguments, and every other position is a RecentFilterFragment. The size of titles alone
 * sets the page count, so it also decides how many RecentFilterFragment pages exist.
 */
package app.listing.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TabsPagerAdapter internal constructor(
    fm: FragmentManager,
    private val titles: List<String>,
    private val param1: Boolean,
    private val comesFromFeed: Boolean = false
) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return if (position == 0) {
            val args = Bundle().apply {
                // The arguments are set before the fragment is returned, so they are present when
                // the fragment is created.
                putBoolean("param1", param1)
                putBoolean("comes_from_feed", comesFromFeed)
            }
            FilterFragment().apply { arguments = args }
        } else RecentFilterFragment()
    }

    override fun getCount(): Int {
        return titles.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }
}

/*
 * Links each bottom-bar item to a destination in the navigation graph, with one listener set on
 * the bar.
 */
package app.observers

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.elriren.realestate.adondevivir.R
import com.google.android.material.bottomnavigation.BottomNavigationView

/** The bottom bar of the main sections: each item opens its section's screen. */
object BottomBarBinder {

    /**
     * Item ids missing from this map make the listener return false, so such an item is not shown
     * as selected.
     */
    private val sections = mapOf(
        R.id.bottom_bar_home to R.id.feed_fragment,
        R.id.bottom_bar_search to R.id.new_search_fragment,
        R.id.bottom_bar_activity to R.id.my_activity_fragment,
        R.id.bottom_bar_my_profile to R.id.my_profile_fragment
    )

    fun bind(fragment: Fragment, bottomBar: BottomNavigationView) {
        bottomBar.setOnItemSelectedListener { item ->
            val destination = sections[item.itemId] ?: return@setOnItemSelectedListener false
            val controller = NavHostFragment.findNavController(fragment)
            // Reselecting the section already shown does not navigate, so no second copy of that
            // screen is pushed.
            if (controller.currentDestination?.id != destination) controller.navigate(destination)
            true
        }
    }
}

/**
 * Lets a fragment bind its own bar with bind(bar).
 */
fun Fragment.bind(bottomBar: BottomNavigationView) = BottomBarBinder.bind(this, bottomBar)

/*
 * Switches HomeFragment between its two view modes when a tab is selected. Position 0 logs a
 * view-mode switch, hides the apply button and re-enables sorting. Position 1 sets the analytics
 * screen name, hides both alert buttons, refreshes the apply button and disables sorting. Every
 * selection then clears the map listings and shows the bottom bar.
 */
package app.listing.ui

import analytics.AnalyticsKeys
import analytics.events.MapListingView
import analytics.events.SwitchViewModeEvent
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.elriren.realestate.listing.ui.HomeFragment

/**
 * It is declared as a function type so it can be passed directly wherever a (TabLayout.Tab) ->
 * Unit callback is expected.
 */
class HomeTabSelectedHandler internal constructor(private val fragment: HomeFragment) : (TabLayout.Tab) -> Unit {
    override fun invoke(tab: TabLayout.Tab) {
        when (tab.position) {
            0 -> {
                fragment.fbAnalytics.logEvent(SwitchViewModeEvent(MapListingView.LISTADO, MapListingView.MAPA))
                fragment.buttonApply.visibility = View.INVISIBLE
                fragment.sortButton.alpha = 1.0f
                // The click listener is attached again here because selecting position 1 removes
                // it.
                fragment.sortButton.setOnClickListener(HomeClickListener(fragment, 6))
            }
            1 -> {
                AnalyticsKeys.screenName = "Mapas"
                fragment.buttonAlert.visibility = View.GONE
                fragment.buttonAlertEdit.visibility = View.GONE
                fragment.fbAnalytics.logEvent(
                    SwitchViewModeEvent(
                        MapListingView.MAPA,
                        MapListingView.LISTADO
                    )
                )
                fragment.updateApplyButton()
                fragment.sortButton.alpha = 0.4f
                // The null listener together with 0.4 alpha makes the sort button both look
                // disabled and ignore taps.
                fragment.sortButton.setOnClickListener(null)
            }
        }
        // This runs for every position, including any above 1.
        fragment.mapListingsViewModel.listings.value = null
        fragment.bottomBar.visibility = View.VISIBLE
    }
}

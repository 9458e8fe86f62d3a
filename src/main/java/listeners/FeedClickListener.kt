/*
 * One listener per feed button, with the branch fixed by the kind given at construction. Any kind
 * other than 0, 1 or 3 falls to the sort dialog, which is how both 2 and 5 reach it. The location
 * and filter branches write ListingFlags and AnalyticsKeys before they navigate, and every branch
 * logs its analytics event.
 */
package listeners

import analytics.AnalyticsKeys
import analytics.events.FilterContentEvent
import analytics.events.FiltersClickEvent
import analytics.events.ScreenSource
import analytics.events.SearchBoxEvent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.nav.FragmentUtils
import app.tracking.ListingFlags
import com.elriren.realestate.MainActivity
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.listing.ui.feed.FeedFragment
import dialogs.SortDialogFragment
import listing.AppState

/**
 * Buttons of the feed: 0 the alert button (a guest logs in first), 1 the location box, 2 and 5
 * the sort button, 3 the filters.
 */
class FeedClickListener(private val fragment: FeedFragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> createAlert()
            1 -> {
                // The source screen is set before navigating, so it is already in place when the
                // location screen opens.
                AnalyticsKeys.source_screen = ScreenSource.LISTADO.value
                ListingFlags.openedFromListing = true
                NavHostFragment.findNavController(fragment).navigate(R.id.action_global_location_fragment)
                fragment.fbAnalytics.logEvent(SearchBoxEvent())
            }
            3 -> {
                ListingFlags.openedFromListing = true
                fragment.fbAnalytics.logEvent(FiltersClickEvent())
                fragment.fbAnalytics.logEvent(FilterContentEvent("Filtrar"))
                AnalyticsKeys.source = "Filtrar"
                AnalyticsKeys.source_screen = ScreenSource.LISTADO.value
                // comes_from_feed lets the filter screen tell this entry apart from other ways of
                // opening it.
                NavHostFragment.findNavController(fragment).navigate(
                    R.id.action_listing_to_filter,
                    Bundle().apply { putBoolean("comes_from_feed", true) }
                )
            }
            else -> {
                fragment.fbAnalytics.logEvent(FilterContentEvent("Ordenar"))
                // The dialog goes on the parent fragment manager under the tag "sort_dialog".
                SortDialogFragment().show(fragment.parentFragmentManager, "sort_dialog")
            }
        }
    }

    private fun createAlert() {
        // A guest is sent to login with createAlert itself as the callback, so the alert flow runs
        // again from the top.
        if (!FragmentUtils.isLoggedIn(fragment)) {
            (fragment.activity as? MainActivity)?.login(
                loginMsg = fragment.getString(R.string.login_from_create_alert)
            ) { createAlert() }
            return
        }
        // With no search filter yet, the tap does nothing.
        val filter = fragment.viewModel.searchFilter.value ?: return
        AppState.isNewFilter = true
        // The current filter goes to the alert screen as JSON under "new_serialized_filter_id".
        NavHostFragment.findNavController(fragment).navigate(
            R.id.action_global_to_create_alert,
            Bundle().apply { putString("new_serialized_filter_id", filter.toJson()) }
        )
    }
}

/*
 * Handles taps on the filters screen, with the kind given at construction picking the action. Kind
 * 0 runs a search: it queues a search reset on the disk executor, and if a filter is present it
 * stores the search type and date in shared preferences, applies the filter to the listing view
 * model and logs an analytics event per active label. It then always returns home. Kind 1 opens
 * the feed and kind 2 re-sends the current search type. Any other kind logs a listing action and
 * re-sends the type, defaulting to for-sale.
 */
package app.listing.ui

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.nav.FragmentUtils
import app.nav.getFilterFields
import app.observers.Constants
import analytics.AnalyticsKeys
import listing.AppState
import app.session.SearchState
import app.tasks.ResetSearchTask
import analytics.events.FilterEvent
import analytics.events.ListingActionEvent
import analytics.events.ScreenSource
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.common.vo.ListingType
import com.elriren.realestate.listing.ui.FiltersFragment
import java.util.Calendar

class ClickListener(
    private val fragment: FiltersFragment,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (this.kind) {
            0 -> {
                AppState.isInitialSearch = false
                val repository = fragment.listingViewModel.alertRepository
                // The reset runs on a background executor, so it may still be in progress while
                // the filter below is being applied.
                repository.executors.diskIO.execute(ResetSearchTask(repository))
                val filter = fragment.viewModel.filterLiveData.value
                if (filter != null) {
                    if (filter.searchType.id == "2") {
                        Constants.IS_ZPAR
                    }
                    AnalyticsKeys.searchOrigin = ScreenSource.BUSCAR.value
                    fragment.sharedPreferences.edit()
                        .putString("last_filter_searchtype_id", filter.searchType.id).apply()
                    fragment.listingViewModel.applyFilter(filter)
                    getFilterFields(filter)
                    val editor = fragment.sharedPreferences.edit()
                    val calendar = Calendar.getInstance()
                    // Calendar.MONTH is zero-based, hence the +1; the value is stored as two-digit
                    // day, two-digit month and four-digit year, so January is written as 01.
                    editor
                        .putString(
                            "last_search_date",
                            String.format(
                                "%02d-%02d-%04d",
                                calendar.get(Calendar.DAY_OF_MONTH),
                                calendar.get(Calendar.MONTH) + 1,
                                calendar.get(Calendar.YEAR)
                            )
                        ).apply()
                    for (label: String in filter.activeFilterLabels) {
                        if (label != "Ubicacion") {
                            fragment.fbAnalytics.logEvent(
                                FilterEvent(
                                    label,
                                    if (FragmentUtils.isLoggedIn(fragment)) "Si" else "No",
                                )
                            )
                        }
                        // This is set on every pass through the loop, so it ends up true only when
                        // the filter has at least one active label, Ubicacion included.
                        SearchState.filtersApplied = true
                    }
                }
                // Runs even when there is no filter value, so this tap always leaves the filters
                // screen.
                NavHostFragment.findNavController(fragment)
                    .navigate(R.id.action_global_to_home, null, null, null)
            }
            1 -> FragmentUtils.navigate(fragment, R.id.action_global_to_feed)
            // Requires a current filter value; when there is none, the !! throws.
            2 -> fragment.viewModel.changeSearchType(fragment.viewModel.filterLiveData.value?.searchType!!)
            else -> {
                fragment.fbAnalytics.logEvent(ListingActionEvent(0))
                fragment.viewModel.changeSearchType(
                    fragment.viewModel.filterLiveData.value?.searchType ?: ListingType.FOR_SALE
                )
            }
        }
    }
}

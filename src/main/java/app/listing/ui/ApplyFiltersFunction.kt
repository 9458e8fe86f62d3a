/*
 * Wraps opening the create-alert screen as a no-argument function.
 */
package app.listing.ui

import com.elriren.realestate.listing.ui.HomeFragment

class ApplyFiltersFunction(
    private val homeFragment: HomeFragment,
    private val alertTag: String
) : Function0<Unit> {
    override fun invoke() {
        // It does nothing when no search filter is set or the filter gives no array.
        homeFragment.viewModel.searchFilterLiveData.value?.getCurrentAsArray()?.also {
            HomeFragment.openCreateAlert(homeFragment, it, alertTag, true)
        }
    }
}

/*
 * When invoked, passes the current search filter, as an array, and filterId to the create-alert
 * flow; nothing happens while no filter value is set.
 */
package app.listing.ui

import app.nav.FragmentUtils
import com.elriren.realestate.listing.ui.HomeFragment

class HomeFilterAction(
    val fragment: HomeFragment,
    val filterId: String,
) : Function0<Unit> {

    override fun invoke() {
        fragment.viewModel.searchFilterLiveData.value?.getCurrentAsArray()?.let {
            HomeFragment.openCreateAlert(fragment, it, filterId, FragmentUtils.getAnalytics(fragment))
        }
    }
}

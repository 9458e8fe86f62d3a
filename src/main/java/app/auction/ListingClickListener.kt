/*
 * Click handler for AuctionFragment whose behaviour depends on the action code given at
 * construction. Code 0 opens the list filter and 1 opens the location screen. Any other code
 * applies the current filter to the listing view model and returns home.
 */
package app.auction

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.nav.FragmentUtils
import com.elriren.realestate.adondevivir.R

class ListingClickListener(val fragment: AuctionFragment, val action: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            // Codes 0 and 1 navigate with no arguments, options or extras.
            0 -> {
                val f = fragment
                NavHostFragment.findNavController(f)
                    .navigate(
                        R.id.action_global_to_list_filter,
                        null,
                        null,
                        null
                    )
            }
            1 -> {
                val f = fragment
                NavHostFragment.findNavController(f)
                    .navigate(
                        R.id.action_global_location_fragment,
                        null,
                        null,
                        null
                    )
            }
            else -> {
                val f = fragment
                // Nothing happens unless the price range is valid and a filter value exists.
                if (f.binding.priceSelector.isValid()) {
                    val filter = f.viewModel.filterLiveData.value
                    filter?.let {
                        // The same filter object read from filterLiveData goes to the listing view
                        // model, and the navigation home follows only after this call.
                        f.listingViewModel.applyFilter(it)
                        FragmentUtils.navigate(
                            f,
                            androidx.navigation.ActionOnlyNavDirections(

                                R.id.action_global_to_home
                            )
                        )
                    }
                }
            }
        }
    }

}

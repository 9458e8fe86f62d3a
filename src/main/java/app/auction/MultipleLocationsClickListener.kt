/*
 * Handles the two buttons of MultipleLocationsFragment. Type 0 copies the selected locations, when
 * there are any, into the filter view model as a LocationsFilter and moves to the filter screen.
 * Any other type just goes back.
 */
package app.auction

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.onboarding.ui.MultipleLocationsFragment
import app.search.LocationsFilter

class MultipleLocationsClickListener(private val fragment: MultipleLocationsFragment,
                                     private val type: Int) : View.OnClickListener  {
    override fun onClick(view: View) {
        when(type){
            0 -> {
                val currentLocationsFilter = fragment.viewModel.selectedLocations.value
                if (currentLocationsFilter != null) {
                    fragment.filterViewModel.updateLocationsFilter(LocationsFilter(currentLocationsFilter))

                }
                // Navigation happens even when no selection exists, and in that case the locations
                // filter is left as it was.
                NavHostFragment.findNavController(fragment).navigate(R.id.action_listing_to_filter)

            }
            else ->{
                fragment.requireActivity().onBackPressed()
            }
        }




    }
}

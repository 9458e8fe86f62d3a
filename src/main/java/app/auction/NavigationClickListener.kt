/*
 * Routes the buttons of FilterFragment. The mode passed in picks the action: 0 opens the list
 * filter, 1 opens location, 2 applies the filter and opens home, and any other value opens the
 * pension list.
 */
package app.auction

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.elriren.realestate.adondevivir.R.id as ViewIds

class NavigationClickListener(val fragment: FilterFragment, val mode: Int) : View.OnClickListener {

  override fun onClick(view: View) {
    when(this.mode) {
      1 -> NavHostFragment.findNavController(fragment).navigate(ViewIds.action_global_location_fragment, null, null, null)
      2 -> {
        val mode = fragment
        // The filter is applied and home opened only when the price range is valid and a filter
        // exists. Otherwise the screen stays.
        if(mode.binding.moneySelector.isValid()) {
          // The filter is handed to listingViewModel before home is navigated to.
          mode.viewModel.filterLiveData.value?.let { filter ->
            mode.listingViewModel.applyFilter(filter)

            NavHostFragment.findNavController(fragment).navigate(ViewIds.action_global_to_home, Bundle(), null, null)
          }
        }
      }
      // The branch order in when has no effect here because each mode value is a distinct
      // constant.
      0 -> NavHostFragment.findNavController(fragment).navigate(ViewIds.action_global_to_list_filter, null, null, null)
      else -> NavHostFragment.findNavController(fragment).navigate(ViewIds.action_global_to_list_pension, null, null, null)
    }

  }

}

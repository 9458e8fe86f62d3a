/*
 * Handles the three clicks of TraspasoFragment, picked by kind: 0 opens the list filter screen, 1
 * opens the location screen, and any other value applies the filter and returns home.
 */
package app.auction

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import app.nav.FragmentUtils
import com.elriren.realestate.adondevivir.R

class FilterClickListener(private val fragment: TraspasoFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                NavHostFragment.findNavController(fragment).navigate(R.id.action_global_to_list_filter, null, null, null)
            }

            1 -> {
                NavHostFragment.findNavController(fragment).navigate(
                    R.id.action_global_location_fragment, null, null, null
                )
            }

            else -> {
                // Applying needs a valid price selection and a current filter value. If either is
                // missing, the click does nothing and the user stays on this screen.
                if (fragment.binding.moneySelector.isValid()) {
                    fragment.viewModel.filterLiveData.value?.let {
                        fragment.listingViewModel.applyFilter(it)
                        FragmentUtils.navigateSafely(
                            fragment,
                            ActionOnlyNavDirections(R.id.action_global_to_home)
                        )
                    }
                }
            }
        }
    }

}

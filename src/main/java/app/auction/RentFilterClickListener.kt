package app.auction

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import app.nav.FragmentUtils
import com.elriren.realestate.adondevivir.R

/**
 * The rent form's buttons: 0 the property types, 1 the location, 2 apply (applies the filter and
 * goes home while the price is valid).
 */
class RentFilterClickListener(private val fragment: RentFilterFragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> NavHostFragment.findNavController(fragment).navigate(R.id.action_global_to_list_filter)
            1 -> NavHostFragment.findNavController(fragment).navigate(R.id.action_global_location_fragment)
            else -> if (fragment.binding.priceSelector.isValid()) {
                fragment.viewModel.filterLiveData.value?.let {
                    fragment.listingViewModel.applyFilter(it)
                    FragmentUtils.navigateSafely(fragment, ActionOnlyNavDirections(R.id.action_global_to_home))
                }
            }
        }
    }
}

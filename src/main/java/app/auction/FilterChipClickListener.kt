/*
 * Handles the taps on the sale form by index. The three remates chips restyle themselves and
 * rewrite the publisher tag sets of the form's current filter. The other indexes navigate away.
 * Search first copies the form's filter into the shared filter model and then goes home.
 */
package app.auction

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import app.nav.FragmentUtils
import com.elriren.realestate.adondevivir.R

/**
 * The sale form's buttons: 0, 1 and 2 the remates chips (all, exclude, only), 3 the property
 * types, 4 the location, 5 search (applies the filter and goes home while the price is valid).
 */
class FilterChipClickListener(private val fragment: BuyFilterFragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        val binding = fragment.binding
        when (kind) {
            0, 1, 2 -> {
                // When the form has no filter yet, a chip tap does nothing, not even the
                // restyling.
                val filter = fragment.viewModel.filterLiveData.value ?: return
                val updated = when (kind) {
                    0 -> {
                        // styleChips takes the tapped chip first and then the other two.
                        fragment.styleChips(binding.allRematesChip, binding.excludeRematesChip, binding.onlyRematesChip)
                        // "All" removes the tag from both the required set and the excluded set,
                        // so neither restriction is left.
                        filter.copy(
                            publisherContainedTags = filter.publisherContainedTags - REMATES_TAG,
                            publisherUncontainedTags = filter.publisherUncontainedTags - REMATES_TAG
                        )
                    }
                    1 -> {
                        fragment.styleChips(binding.excludeRematesChip, binding.allRematesChip, binding.onlyRematesChip)
                        filter.withPublisherUncontainedTag(REMATES_TAG)
                    }
                    else -> {
                        fragment.styleChips(binding.onlyRematesChip, binding.allRematesChip, binding.excludeRematesChip)
                        filter.withPublisherContainedTag(REMATES_TAG)
                    }
                }
                // The filter is set only when it differs, so tapping the same chip again sends no
                // extra emission to its observers.
                if (updated != filter) fragment.viewModel.setFilter(updated)
            }
            3 -> NavHostFragment.findNavController(fragment).navigate(R.id.action_global_to_list_filter)
            4 -> NavHostFragment.findNavController(fragment).navigate(R.id.action_global_location_fragment)
            else -> if (binding.moneySelector.isValid()) {
                fragment.viewModel.filterLiveData.value?.let {
                    fragment.filterViewModel.applyFilter(it)
                    FragmentUtils.navigateSafely(fragment, ActionOnlyNavDirections(R.id.action_global_to_home))
                }
            }
        }
    }

    private companion object {
        /**
         * The publisher tag id that both tag sets use to mark remates.
         */
        const val REMATES_TAG = "50000293"
    }
}

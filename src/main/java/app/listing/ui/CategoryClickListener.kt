/*
 * Maps a fixed index, given when the listener is built, to one action on FilterBuyFragment. The
 * actions are: toggling one of three remates chips, opening filter options for a named parameter,
 * navigating to the global list-feature screen with a categoryId, showing the keyword info dialog,
 * or opening the filter and location screens. The clicked view is ignored, so each view needs its
 * own instance with the right index. Any index outside 0 to 14, negatives included, falls to the
 * else branch and opens the "multimedia" options.
 */
package app.listing.ui

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.elriren.realestate.adondevivir.R
import dialogs.InfoSearchKeywordDialog

/**
 * The index numbering is the contract with whoever creates these listeners; changing a branch's
 * number changes which action that view triggers.
 */
class CategoryClickListener internal constructor(private val fragment: FilterBuyFragment, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            // Indexes 0, 7 and 8 all call onRematesChipChecked with a different chip from the
            // binding, so the fragment decides how the three chips affect each other.
            0 -> fragment.onRematesChipChecked(fragment.binding.allRematesChip)
            1 -> fragment.navigateToFilterOptions("publisher_type")
            2 -> fragment.navigateToFilterOptions("publication_date")
            // Indexes 3, 4, 5, 11, 12 and 13 differ only in the categoryId, which is passed as a
            // string ("3", "100", "101", "4", "2", "1"), not an int.
            3 -> NavHostFragment.findNavController(fragment).navigate(
                R.id.action_global_to_list_feature,
                bundleOf("categoryId" to "3")
            )
            4 -> NavHostFragment.findNavController(fragment).navigate(
                R.id.action_global_to_list_feature,
                bundleOf("categoryId" to "100")
            )
            5 -> NavHostFragment.findNavController(fragment).navigate(
                R.id.action_global_to_list_feature,
                bundleOf("categoryId" to "101")
            )
            6 -> {
                fragment.parentFragmentManager.run {
                    // The dialog is shown on the parent fragment manager under a fixed tag.
                    val listFeature = InfoSearchKeywordDialog()
                    listFeature.show(this, "REInfoSearchKeywordDialogFragment")
                }
            }
            7 -> fragment.onRematesChipChecked(fragment.binding.excludeRematesChip)
            8 -> fragment.onRematesChipChecked(fragment.binding.onlyRematesChip)
            9 -> NavHostFragment.findNavController(fragment).navigate(R.id.action_global_to_list_filter)
            10 -> NavHostFragment.findNavController(fragment).navigate(R.id.action_global_location_fragment)
            11 -> NavHostFragment.findNavController(fragment).navigate(
                R.id.action_global_to_list_feature,
                bundleOf("categoryId" to "4")
            )
            12 -> NavHostFragment.findNavController(fragment).navigate(
                R.id.action_global_to_list_feature,
                bundleOf("categoryId" to "2")
            )
            13 -> NavHostFragment.findNavController(fragment).navigate(
                R.id.action_global_to_list_feature,
                bundleOf("categoryId" to "1")
            )
            14 -> {
                // The bundle is built here rather than through navigateToFilterOptions so that it
                // can add "multiple" = true for age_ranges.
                NavHostFragment.findNavController(fragment).navigate(
                    R.id.action_global_to_list_filter_options,
                    bundleOf("parameter" to "age_ranges", "multiple" to true)
                )
            }
            else -> fragment.navigateToFilterOptions("multimedia")
        }
    }
}

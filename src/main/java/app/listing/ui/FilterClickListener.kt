/*
 * Turns a filter screen's clicks into navigation: each listener is built with one action code, and
 * onClick maps that code to a destination. Most codes open the shared feature list with a fixed
 * categoryId string in the bundle. Other codes open the filter list, the location screen, a
 * keyword info dialog, or the filter-options list, and three of them delegate to the fragment's
 * navigateToListFilterOptions with a parameter name. The codes are private constants, so callers
 * pass the matching integer literals.
 */
package app.listing.ui

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.elriren.realestate.adondevivir.R
import dialogs.InfoSearchKeywordDialog

class FilterClickListener(
    private val fragment: FilterOptionsFragment,
    private val action: Int
) : View.OnClickListener {


    override fun onClick(view: View) {
        when (action) {
            LIST_FILTER_OPTIONS_FOR_OPERATION -> NavHostFragment.findNavController(fragment).navigate(R.id.action_global_to_list_filter, null, null, null)
            // The feature-list codes differ only in the categoryId they pass: code 1 sends "100",
            // code 2 sends "101", code 5 sends "4", code 6 sends "2", code 7 sends "1", and every
            // unmatched code sends "3".
            OPERATION_FOR_CATEGORY_FEATURES -> NavHostFragment.findNavController(fragment).navigate(R.id.action_global_to_list_feature, Bundle().apply { putString("categoryId", "100") }, null, null)
            GARAGE_FOR_CATEGORY_FEATURES -> NavHostFragment.findNavController(fragment).navigate(R.id.action_global_to_list_feature, Bundle().apply { putString("categoryId", "101") }, null, null)
            // This is shown through the parent fragment manager under a fixed tag instead of going
            // through the nav controller.
            SEARCH_BOX -> InfoSearchKeywordDialog().show(fragment.parentFragmentManager, "REInfoSearchKeywordDialogFragment")
            LOCATION -> NavHostFragment.findNavController(fragment).navigate(R.id.action_global_location_fragment, null, null, null)
            BEDROOMS_FOR_CATEGORY_FEATURES -> NavHostFragment.findNavController(fragment).navigate(R.id.action_global_to_list_feature, Bundle().apply { putString("categoryId", "4") }, null, null)
            BATHROOMS_FOR_CATEGORY_FEATURES -> NavHostFragment.findNavController(fragment).navigate(R.id.action_global_to_list_feature, Bundle().apply { putString("categoryId", "2") }, null, null)
            ROOMS_FOR_CATEGORY_FEATURES -> NavHostFragment.findNavController(fragment).navigate(R.id.action_global_to_list_feature, Bundle().apply { putString("categoryId", "1") }, null, null)
            // Unlike the three helper cases below, this branch builds its own bundle, naming the
            // "age_ranges" parameter and allowing multiple selection.
            AGE_ADVERTISEMENT_FEATURE -> NavHostFragment.findNavController(fragment).navigate(
                R.id.action_global_to_list_filter_options,
                Bundle().apply {
                    putString("parameter", "age_ranges")
                    putBoolean("multiple", true)
                },
                null,
                null
            )
            MULTIMEDIA_FEATURE -> fragment.navigateToListFilterOptions("multimedia")
            PUBLISHER_TYPE_FEATURE -> fragment.navigateToListFilterOptions("publisher_type")
            PUBLICATION_DATE_FEATURE -> fragment.navigateToListFilterOptions("publication_date")
            // Any other action opens the values category features
            else -> NavHostFragment.findNavController(fragment).navigate(R.id.action_global_to_list_feature, Bundle().apply { putString("categoryId", "3") }, null, null)
        }
    }

    /**
     * Codes 0 to 11 each have their own branch, and any other value, including a negative one,
     * falls to the else branch.
     */
    companion object {
        private const val LIST_FILTER_OPTIONS_FOR_OPERATION = 0
        private const val OPERATION_FOR_CATEGORY_FEATURES = 1
        private const val GARAGE_FOR_CATEGORY_FEATURES = 2
        private const val SEARCH_BOX = 3
        private const val LOCATION = 4
        private const val BEDROOMS_FOR_CATEGORY_FEATURES = 5
        private const val BATHROOMS_FOR_CATEGORY_FEATURES = 6
        private const val ROOMS_FOR_CATEGORY_FEATURES = 7
        private const val AGE_ADVERTISEMENT_FEATURE = 8
        private const val MULTIMEDIA_FEATURE = 9
        private const val PUBLISHER_TYPE_FEATURE = 10
        private const val PUBLICATION_DATE_FEATURE = 11
    }
}

/*
 * Routes clicks on the filter options screen to a destination chosen by kind: a global navigation
 * action, the keyword info dialog, a feature list for one category, the age range list, or a named
 * option list opened through the fragment. The kind passed at creation fixes the single action of
 * each listener.
 */
package app.listing.ui

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.elriren.realestate.adondevivir.R.id as ViewIds
import dialogs.InfoSearchKeywordDialog

class FilterClickListener3(val fragment: FilterOptionsFragment2, val kind: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> NavHostFragment.findNavController(fragment).navigate(ViewIds.action_global_to_list_filter, null, null, null)
            // Shows the dialog only while the fragment has a fragment manager; otherwise the click
            // does nothing.
            1 -> fragment.fragmentManager?.let { InfoSearchKeywordDialog().show(it, "REInfoSearchKeywordDialogFragment") }
            2 -> NavHostFragment.findNavController(fragment).navigate(ViewIds.action_global_location_fragment, null, null, null)
            // Kinds 3, 4, 5 and any unmatched kind all use the same feature list action and differ
            // only in the categoryId string they pass: 4, 2, 1 and 3.
            3 -> {
                NavHostFragment.findNavController(fragment).navigate(ViewIds.action_global_to_list_feature,
                    Bundle().also { it.putString("categoryId", "4") },
                    null, null)
            }
            4 -> {
                NavHostFragment.findNavController(fragment).navigate(ViewIds.action_global_to_list_feature,
                    Bundle().also { it.putString("categoryId", "2") },
                    null, null)
            }
            5 -> {
                NavHostFragment.findNavController(fragment).navigate(ViewIds.action_global_to_list_feature,
                    Bundle().also { it.putString("categoryId", "1") },
                    null, null)
            }
            6 -> {
                // Unlike kinds 7 to 9, which go through openFilterOptions, age_ranges is navigated
                // to directly and also passes multiple set to true.
                NavHostFragment.findNavController(fragment).navigate(ViewIds.action_global_to_list_filter_options,
                    Bundle().also {
                        it.putString("parameter", "age_ranges")
                        it.putBoolean("multiple", true)
                    },
                    null, null)
            }
            7 -> fragment.openFilterOptions("multimedia")
            8 -> fragment.openFilterOptions("publisher_type")
            9 -> fragment.openFilterOptions("publication_date")
            else -> NavHostFragment.findNavController(fragment).navigate(ViewIds.action_global_to_list_feature,
                Bundle().also { it.putString("categoryId", "3") },
                null, null)
        }
    }
}

/*
 * Handles clicks on RentFilterFragment controls, with the filter index fixed at construction
 * choosing where to go. Most indexes navigate to the list feature screen and differ only in the
 * categoryId string they pass. Other indexes open the list filter screen, the location screen or a
 * filter options screen by parameter name, and index 1 shows the keyword info dialog. The else
 * branch catches every value outside 0 to 11, including negative ones, and sends it to categoryId
 * "3".
 */
package app.listing.ui

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.elriren.realestate.adondevivir.R
import dialogs.InfoSearchKeywordDialog

class FilterClickListener2(val fragment: RentFilterFragment, val filter: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val targetFragment = fragment
        when (filter) {
            0 -> NavHostFragment.findNavController(targetFragment).navigate(
                R.id.action_global_to_list_filter)

            // When fragmentManager is null the let block is skipped and no dialog appears.
            1 -> (targetFragment.fragmentManager)?.let { InfoSearchKeywordDialog().show(it, "REInfoSearchKeywordDialogFragment") }

            2 -> {
                val args = Bundle()
                // The id goes into the Bundle as a string, not an int, and the feature screen
                // reads it from the "categoryId" key.
                args.putString("categoryId", "100")
                NavHostFragment.findNavController(targetFragment).navigate(
                    R.id.action_global_to_list_feature, args
                )
            }

            3 -> {
                val args = Bundle()
                args.putString("categoryId", "101")
                NavHostFragment.findNavController(targetFragment).navigate(
                    R.id.action_global_to_list_feature, args
                )
            }

            4 -> NavHostFragment.findNavController(targetFragment).navigate(
                R.id.action_global_location_fragment)

            5 -> {
                val args = Bundle()
                args.putString("categoryId", "4")
                NavHostFragment.findNavController(targetFragment).navigate(
                    R.id.action_global_to_list_feature, args
                )
            }

            6 -> {
                val args = Bundle()
                args.putString("categoryId", "2")
                NavHostFragment.findNavController(targetFragment).navigate(
                    R.id.action_global_to_list_feature, args
                )
            }

            7 -> {
                val args = Bundle()
                args.putString("categoryId", "1")
                NavHostFragment.findNavController(targetFragment).navigate(
                    R.id.action_global_to_list_feature, args
                )
            }

            // This case builds the options arguments itself so it can set multiple selection for
            // the "age_ranges" parameter.
            8 -> {
                val controller: NavController = NavHostFragment.findNavController(targetFragment)
                val args = Bundle()
                args.putString("parameter", "age_ranges")
                args.putBoolean("multiple", true)
                controller.navigate(R.id.action_global_to_list_filter_options, args)
            }

            // Indexes 9 to 11 pass only a parameter name, and
            // RentFilterFragment.navigateToFilterOptions builds the navigation from it.
            9 -> RentFilterFragment.navigateToFilterOptions(targetFragment, "multimedia")

            10 -> RentFilterFragment.navigateToFilterOptions(targetFragment, "publisher_type")

            11 -> RentFilterFragment.navigateToFilterOptions(targetFragment, "publication_date")

            else -> {
                val args = Bundle()
                args.putString("categoryId", "3")
                NavHostFragment.findNavController(targetFragment).navigate(
                    R.id.action_global_to_list_feature, args
                )
            }
        }
    }
}

/*
 * Routes each filter-screen row click by selector. Selectors 0–4 and 9 open the feature list with
 * a categoryId string, which ListFeaturesFragmentArgs reads back. Selectors 5–8 call
 * navigateToFilterOptions with a filter key and false. Selector 10 opens the location screen, and
 * any other value shows the keyword info dialog.
 */
package app.listing.ui

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.NavHostFragment

import com.elriren.realestate.adondevivir.R

import dialogs.InfoSearchKeywordDialog

// One listener class shared by the filter screen's rows; selector picks the row's action.
class SearchNavClickListener(
    val fragment: DevelopmentFilterFragment,
    val selector: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {

        when (this.selector) {
            0 -> {
                // The categoryId sent for each selector is 0 → "4", 1 → "100", 2 → "101", 3 → "2",
                // 4 → "1" and 9 → "3"; these match the ids FilterStateObserver checks with
                // isSelected.
                var navController = NavHostFragment.findNavController(this.fragment)
                var bundle = Bundle()
                bundle.putString("categoryId", "4")
                navController.navigate(R.id.action_global_to_list_feature, bundle, null, null)
            }
            1 -> {
                var navController = NavHostFragment.findNavController(this.fragment)
                var bundle = Bundle()
                bundle.putString("categoryId", "100")
                navController.navigate(R.id.action_global_to_list_feature, bundle, null, null)
            }
            2 -> {
                var navController = NavHostFragment.findNavController(this.fragment)
                var bundle = Bundle()
                bundle.putString("categoryId", "101")
                navController.navigate(R.id.action_global_to_list_feature, bundle, null, null)
            }
            3 -> {
                var navController = NavHostFragment.findNavController(this.fragment)
                var bundle = Bundle()
                bundle.putString("categoryId", "2")
                navController.navigate(R.id.action_global_to_list_feature, bundle, null, null)
            }
            4 -> {
                var navController = NavHostFragment.findNavController(this.fragment)
                var bundle = Bundle()
                bundle.putString("categoryId", "1")
                navController.navigate(R.id.action_global_to_list_feature, bundle, null, null)
            }
            5 -> {
                var dFrag = this.fragment
                // These keys match the FeatureSelection value keys that FilterStateObserver reads
                // for the status, multimedia, seller-type and publication rows.
                dFrag.navigateToFilterOptions(dFrag, "development.project_stages", false)
            }
            6 -> {
                var dFrag = this.fragment
                dFrag.navigateToFilterOptions(dFrag, "multimedia", false)
            }
            7 -> {
                var dFrag = this.fragment
                dFrag.navigateToFilterOptions(dFrag, "publisher_type", false)
            }
            8 -> {
                var dFrag = this.fragment
                dFrag.navigateToFilterOptions(dFrag, "publication_date", false)
            }
            9 -> {
                var dFrag = NavHostFragment.findNavController(this.fragment)
                var bundle = Bundle()
                bundle.putString("categoryId", "3")
                dFrag.navigate(R.id.action_global_to_list_feature, bundle, null, null)
            }
            10 -> {
                // The location screen is opened with no argument bundle.
                NavHostFragment.findNavController(this.fragment).navigate(R.id.action_global_location_fragment, null, null, null)
            }
            else -> {
                var fragment = this.fragment
                // The local named childFragmentManager holds the fragment's parentFragmentManager,
                // so the dialog is shown through the parent's manager under the given tag.
                var childFragmentManager = fragment.parentFragmentManager
                InfoSearchKeywordDialog().show(childFragmentManager, "REInfoSearchKeywordDialogFragment")
            }
        }
    }
}

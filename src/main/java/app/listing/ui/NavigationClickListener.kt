/*
 * Turns a click into one fixed action chosen by the kind passed at construction, so each instance
 * always does the same thing. Most kinds get the NavController of the held ListFilterFragment and
 * navigate by a global action, some with a categoryId string argument. Kind 3 shows a dialog
 * instead, and kinds 9 to 11 pass a parameter name to the fragment's own navigation method.
 */
package app.listing.ui

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.elriren.realestate.adondevivir.R
import dialogs.InfoSearchKeywordDialog

/**
 * Navigation click listener that receives a fragment instance.
 * Used for navigation click events within a fragment.
 */
class NavigationClickListener(private val fragment: ListFilterFragment, val kind: Int) :
    View.OnClickListener {
    /**
     * The clicked view is ignored; only kind decides what happens.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                NavHostFragment.findNavController(fragment)
                    .navigate(R.id.action_global_to_list_filter)
            }
            1 -> {
                // Kinds 1, 2, 6, 7, 8 and the else branch all go to the same destination and
                // differ only in the categoryId string put in the Bundle.
                NavHostFragment.findNavController(fragment).navigate(
                    R.id.action_global_to_list_feature,
                    Bundle().apply { putString("categoryId", "100") }
                )
            }
            2 -> {
                NavHostFragment.findNavController(fragment).navigate(
                    R.id.action_global_to_list_feature,
                    Bundle().apply { putString("categoryId", "101") }
                )
            }
            3 -> {
                fragment.run {
                    // If the fragment has no fragment manager when the click happens, the let
                    // block is skipped and no dialog is shown.
                    fragmentManager?.let {
                        InfoSearchKeywordDialog().show(
                            it,
                            "REInfoSearchKeywordDialogFragment"
                        )
                    }
                }
            }
            4 -> {
                NavHostFragment.findNavController(fragment)
                    .navigate(R.id.action_global_location_fragment)
            }
            5 -> {
                NavHostFragment.findNavController(fragment)
                    .navigate(R.id.action_global_to_list_pension)
            }
            6 -> {
                NavHostFragment.findNavController(fragment).navigate(
                    R.id.action_global_to_list_feature,
                    Bundle().apply { putString("categoryId", "4") }
                )
            }
            7 -> {
                NavHostFragment.findNavController(fragment).navigate(
                    R.id.action_global_to_list_feature,
                    Bundle().apply { putString("categoryId", "2") }
                )
            }
            8 -> {
                NavHostFragment.findNavController(fragment).navigate(
                    R.id.action_global_to_list_feature,
                    Bundle().apply { putString("categoryId", "1") }
                )
            }
            9 -> {
                // Kinds 9–11 open the option list of one parameter.
                fragment.navigateToListFilterOptions("multimedia")
            }
            10 -> {
                fragment.navigateToListFilterOptions("publisher_type")
            }
            11 -> {
                fragment.navigateToListFilterOptions("publication_date")
            }
            else -> {
                // Any kind outside 0 to 11, including negative values, ends up here and opens the
                // feature list with categoryId "3".
                NavHostFragment.findNavController(fragment).navigate(
                    R.id.action_global_to_list_feature,
                    Bundle().apply { putString("categoryId", "3") }
                )
            }
        }
    }
}

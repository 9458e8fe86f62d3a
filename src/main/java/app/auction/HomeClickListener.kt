/*
 * Handles clicks for DevelopmentFragment, choosing its action by the type given at construction.
 * Type 0 opens the location screen, and any other value saves the current filter and goes home.
 */
package app.auction

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.elriren.realestate.adondevivir.R

class HomeClickListener(private val fragment: DevelopmentFragment,
                             private val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when(type){
            0 -> {

                NavHostFragment.findNavController(fragment).navigate(R.id.action_global_location_fragment)
            }
            else -> {
                // Unless the development card is checked and filterLiveData holds a value, the
                // click does nothing. The filter is saved before navigating.
                if (fragment.binding.developmentCard.isChecked) {
                    val filter = fragment.viewModel.filterLiveData.value
                    if (filter != null) {
                        fragment.listingViewModel.saveFilter(filter)
                        val args = Bundle()

                        NavHostFragment.findNavController(fragment).navigate(R.id.action_global_to_home, args)
                    }
                }
            }
        }

    }



}

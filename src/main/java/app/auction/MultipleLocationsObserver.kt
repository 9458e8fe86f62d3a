/*
 * Feeds several LiveData streams into MultipleLocationsFragment through one Observer. The branch
 * is fixed by the type given at construction, so each instance must be attached to a stream of the
 * matching element type. Type 0 fills the suggestion list, 1 sets the toolbar title and search
 * hint, and 2 shows search results with already-chosen places marked. Any other value updates the
 * chip list, header and apply text for the current selection.
 */
package app.auction

import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.db.BSRELocation
import com.elriren.realestate.onboarding.ui.MultipleLocationsFragment
import app.listing.ListingLocation
import androidx.core.view.isVisible
import app.search.SearchLocation
import ab.FilterItem
import androidx.lifecycle.Observer

class MultipleLocationsObserver (private val fragment: MultipleLocationsFragment,
                                 private val type: Int): Observer<Any?>  {
    override fun onChanged(value: Any?) {
        when(type){
            0 -> {
                val locations = value as List<BSRELocation>
                fragment.suggestedLocations = locations
                fragment.adapter.submitList(locations)
            }
            1 -> {
                val locations = value as List<BSRELocation>?
                if (locations?.isNotEmpty() == true) {
                    fragment.binding.toolbarTitle.text = locations.first().name
                    fragment.binding.etxtSearchInput.hint = fragment.getString(R.string.multiple_location_search) + " " + locations.first().name
                } else {
                    fragment.binding.toolbarTitle.setText(R.string.multiple_location_toolbar)
                    fragment.binding.etxtSearchInput.hint = fragment.getString(R.string.multiple_location_search_default)
                }



            }
            2 -> {
                val locations = value as List<ListingLocation>?
                if (locations != null && !fragment.showDefaultLocations) {
                    val searchLocations = locations.map { SearchLocation(it.location) }
                    val filterLocations = fragment.viewModel.selectedLocations.value

                    // Mark the suggestions that are already part of the current filter
                    filterLocations?.forEach { location ->
                        searchLocations.find { it.location.id == location.id }?.let {
                            it.selected = true
                        }
                    }

                    fragment.adapter.submitList(searchLocations)

                }
            }

            else -> {
                val filterCriteriaList = value as List<FilterItem>

                fragment.filterAdapter.submitList(filterCriteriaList)

                // The header is shown, and the apply text takes the orange colour, only while at
                // least one criterion is listed.
                fragment.binding.header.isVisible = filterCriteriaList.isNotEmpty()

                val textColorRes = if (filterCriteriaList.isEmpty()) R.color.transparencia_aplicar else R.color.orange_F55200
                fragment.binding.txtApply.setTextColor(fragment.requireContext().getColor(textColorRes))
            }

        }


    }
}

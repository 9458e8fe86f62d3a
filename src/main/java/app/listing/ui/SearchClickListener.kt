/*
 * Handles the buttons of NewSearchFragment. Index 0 goes back. Any other index saves parts of the
 * current filter to preferences, applies the filter to listingViewModel and navigates to the
 * listing screen. The saved values are the search type id, a real estate id derived from loaded
 * type data, and a location id. Navigation happens even when there is no current filter; in that
 * case nothing is saved or applied.
 */
package app.listing.ui

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.observers.Constants
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.listing.ui.NewSearchFragment
import app.search.AddressFilter
import com.elriren.realestate.listing.vo.Filter
import app.search.NamedAreaFilter
import app.search.NamedLocationFilter

class SearchClickListener internal constructor(private val fragment: NewSearchFragment, private val index: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> fragment.requireActivity().onBackPressed()
            else -> {
                val currentFilter = fragment.viewModel.filter.value
                if (currentFilter != null) {
                    if ("2" == currentFilter.searchType.id) {
                        if (Constants.IS_ZPAR) {
                        }
                    }
                    val viewModel = fragment.viewModel
                    val filter = viewModel.filter.value as Filter
                    // Each preference write uses its own edit().apply(), so the three keys are
                    // committed separately and asynchronously.
                    viewModel.preferences.edit().putString("last_filter_searchtype_id", filter.searchType.id).apply()
                    val realEstateTypes = filter.realEstateTypes
                    if (!realEstateTypes.isNullOrEmpty()) {
                        // Only the first selected type is used. Its id is looked up among the
                        // loaded types and the match's localeMetadata id is stored. If types are
                        // not loaded or nothing matches, null is written, which removes the key.
                        val typeId = realEstateTypes[0]
                        val realEstateId = viewModel.realEstateTypes.value?.data?.types
                            ?.firstOrNull { it.id == typeId }?.localeMetadata?.id
                        viewModel.preferences.edit().putString("last_filter_real_estate_id", realEstateId).apply()
                    } else {
                        val realEstateSubTypes = filter.realEstateSubTypes
                        // For example, with no types selected and sub type "7" owned by a loaded
                        // type, isKnownSubType is true and the stored real estate id keeps its
                        // previous value.
                        val isKnownSubType = if (!realEstateSubTypes.isNullOrEmpty()) {
                            val subTypeId = realEstateSubTypes[0]
                            viewModel.realEstateTypes.value?.data?.types?.any { type ->
                                type.subTypes?.any { it.id == subTypeId } == true
                            } == true
                        } else {
                            false
                        }
                        // The stored real estate id is only cleared when no loaded type owns the selected sub type
                        if (!isKnownSubType) {
                            viewModel.preferences.edit().putString("last_filter_real_estate_id", "").apply()
                        }
                    }
                    // Location filter kinds other than these three, or a null location, store an
                    // empty string.
                    val locationId = when (val location = filter.locationFilter) {
                        is NamedLocationFilter -> location.location.id
                        is NamedAreaFilter -> location.area.id
                        is AddressFilter -> location.id
                        else -> ""
                    }
                    viewModel.preferences.edit().putString("last_filter_location_id", locationId).apply()
                    // The filter is applied only after all three preferences have been written.
                    fragment.listingViewModel.applyFilter(currentFilter)
                }
                NavHostFragment.findNavController(fragment)
                    .navigate(R.id.action_filter_to_listing)
            }
        }
    }
}

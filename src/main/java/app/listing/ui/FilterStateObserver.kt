/*
 * Feeds one filter screen from several LiveData sources through a single observer type, where each
 * instance handles one source chosen by selector and casts the untyped value to that source's
 * type. Some branches push stored state back into the views: detail data sets the price and area
 * selectors, a SearchFilter restores every selector, and a FeatureSelection marks the feature
 * rows. The other branches forward user-chosen ranges, text and the age switch to the view model.
 * The selector must match the observed LiveData's value type, or the cast in its branch throws at
 * runtime.
 */
package app.listing.ui

import app.detail.DetailInfo
import app.network.result.Resource
import app.search.AreaFilter
import app.search.LocationState
import app.search.SearchFilter
import app.search.FeatureSelection
import androidx.lifecycle.Observer

// One observer class shared by the filter screen; selector picks which LiveData it handles.
class FilterStateObserver(
    val fragment: DevelopmentFilterFragment,
    val selector: Int
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (selector) {
            0 -> {
                // Only the Resource class is checked here, since the generic argument is erased;
                // when data is null nothing is updated.
                val result = t as Resource<DetailInfo>
                result.data?.let { developmentDetail ->
                    fragment.binding.moneySelector.setValues(developmentDetail.price, developmentDetail.area.value)
                    fragment.binding.areaSelector.setUnits(developmentDetail.units)
                }
            }
            1 -> {
                // The cast is nullable, so a null range still reaches setRangeFilter as null; the
                // same holds for the room, bedroom and bathroom branches.
                val garageRange = t as Pair<Int, Int>?
                fragment.viewModel.setRangeFilter("garage", garageRange)
            }
            2 -> {
                // This is a non-null cast, so a null emission throws instead of clearing the
                // query.
                val text = t as String
                fragment.viewModel.setTextQuery(text)
            }
            3 -> {
                // A null filter still calls updateFilters with null, but leaves every selector as
                // it was.
                val filter = t as SearchFilter?
                fragment.filterAdapter.updateFilters(filter?.locationFilter)
                filter?.let { searchFilter ->
                    fragment.binding.areaSelector.setSelection(searchFilter.areaFilter)
                    fragment.binding.condoFeeSelector.setSelection(searchFilter.expenseFilter)
                    fragment.binding.moneySelector.setSelection(searchFilter.priceFilter)
                    fragment.binding.roomsSelector.setSelection(searchFilter.getRange(SearchFilter.ROOMS_KEY))
                    fragment.binding.bedroomSelector.setSelection(searchFilter.getRange("bedroom"))
                    fragment.binding.bathroomSelector.setSelection(searchFilter.getRange("bathroom"))
                    // The switch is on only when "ages.from" is exactly "0", which is the value
                    // the else branch writes when checked.
                    fragment.binding.switchExclude.setSelection(searchFilter.parameters["ages.from"] == "0")
                    fragment.binding.garageSelector.setSelection(searchFilter.getRange("garage"))
                    fragment.binding.keywordSelector.setSelection(searchFilter.keyword)
                }
            }
            4 -> {
                val selectedFilters = t as FeatureSelection
                // These ids are the same categoryId values SearchNavClickListener sends to the
                // feature list.
                fragment.binding.rowGeneral.setOptionsSelected(selectedFilters.isSelected("4"))
                fragment.binding.rowExterior.setOptionsSelected(selectedFilters.isSelected("3"))
                fragment.binding.rowRoomsType.setOptionsSelected(selectedFilters.isSelected("2"))
                fragment.binding.rowServices.setOptionsSelected(selectedFilters.isSelected("1"))
                // A missing key gives an empty selection rather than null.
                fragment.binding.rowMultimedia.setOptionsSelected(selectedFilters.values["multimedia"] ?: "")
                fragment.binding.rowSellerType.setOptionsSelected(selectedFilters.values["publisher_type"] ?: "")
                fragment.binding.rowPublish.setOptionsSelected(selectedFilters.values["publication_date"] ?: "")
                fragment.binding.rowStatus.setOptionsSelected(selectedFilters.values["development.project_stages"] ?: "")
                fragment.binding.rowAreasPrivativas.setOptionsSelected(selectedFilters.isSelected("100"))
                fragment.binding.rowAreasComuns.setOptionsSelected(selectedFilters.isSelected("101"))
            }
            5 -> {
                val areaRange = t as AreaFilter
                fragment.viewModel.updateAreaFilter(areaRange)
            }
            6 -> {
                // Expense and price ranges both arrive as LocationState and go to separate
                // view-model setters.
                val expenseRange = t as LocationState
                fragment.viewModel.updateExpenseRange(expenseRange)
            }
            7 -> {
                val priceRange = t as LocationState
                fragment.viewModel.updatePriceRange(priceRange)
            }
            8 -> {
                val roomRange = t as Pair<Int, Int>?
                fragment.viewModel.setRangeFilter(SearchFilter.ROOMS_KEY, roomRange)
            }
            9 -> {
                val bedroomRange = t as Pair<Int, Int>?
                fragment.viewModel.setRangeFilter("bedroom", bedroomRange)
            }
            10 -> {
                val bathroomRange = t as Pair<Int, Int>?
                fragment.viewModel.setRangeFilter("bathroom", bathroomRange)
            }
            else -> {
                // Reached for selector 11 and any other unlisted value; checked stores "0" under
                // "ages.from", and unchecked stores null.
                val checked = t as Boolean
                val minAgeValue = if (checked) "0" else null
                fragment.viewModel.updateTextFilter("ages.from", minAgeValue)
            }
        }
    }
}

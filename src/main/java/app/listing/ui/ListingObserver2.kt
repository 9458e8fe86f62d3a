/*
 * Handles one observed value stream per instance, with the kind number choosing how the value is
 * used between the owner fragment's bindings and its viewModel. Kinds 0, 3 and 4 copy view model
 * state into the selectors of owner.binding and the filter adapter. Kinds 1, 2 and 5 to 10, and
 * any other number, pass a selector's value to the matching viewModel update. Each value is cast
 * to the type its kind expects, so a value of another class throws ClassCastException.
 */
package app.listing.ui

import androidx.lifecycle.Observer
import app.tracking.TrackingState as ListingTextState
import app.detail.DetailInfo
import app.network.result.Resource
import app.search.AreaFilter
import app.search.LocationState
import app.search.FeatureSelection as OptionsState
import app.search.SearchFilter

class ListingObserver2 (val owner: FilterOptionsFragment2, val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // A null payload leaves the price and area selectors unchanged.
                val detail = (value as Resource<DetailInfo?>).data
                if (detail != null) {
                    owner.binding.moneySelector.setPriceRange(detail.price, detail.priceRange.currency)
                    owner.binding.areaSelector.setUnits(detail.units)
                }
            }
            1 -> owner.viewModel.setRangeFilter("garage", value as Pair<Int?, Int?>?)
            2 -> owner.viewModel.setTextQuery(value as String)
            3 -> {
                val search = value as SearchFilter?
                owner.filterAdapter.updateFilters(search?.locationFilter)
                if (search != null) {
                    owner.binding.areaSelector.setSelection(search.areaFilter)
                    owner.binding.condoFeeSelector.setSelection(search.expenseFilter)
                    owner.binding.moneySelector.setSelection(search.priceFilter)
                    owner.binding.fourthButtonSelector.setSelection(search.getRange(SearchFilter.ROOMS_KEY))
                    owner.binding.secondButtonSelector.setSelection(search.getRange("bedroom"))
                    owner.binding.firstButtonSelector.setSelection(search.getRange("bathroom"))
                    // The switch is on only for the exact value "0", the same value the fallback
                    // kind writes.
                    owner.binding.switchSelection.setSelection(search.parameters["ages.from"] == "0")
                    owner.binding.thirdButtonSelector.setSelection(search.getRange("garage"))
                    owner.binding.keywordSelector.setSelection(search.keyword)
                }
            }
            4 -> {
                val selections = value as OptionsState

                owner.binding.thirdRowSelection.setOptionsSelected(selections.optionsFor("4"))
                owner.binding.secondRowSelection.setOptionsSelected(selections.optionsFor("3"))
                owner.binding.seventhRowSelection.setOptionsSelected(selections.optionsFor("2"))
                owner.binding.ninthRowSelection.setOptionsSelected(selections.optionsFor("1"))

                // The query, or "NA" when it is empty, is also kept in ListingTextState.lastText.
                ListingTextState.lastText = if (selections.query.isNotEmpty()) selections.query else "NA"
                owner.binding.fifthRowSelection.setOptionsSelected(selections.query)
                // A missing extra filter key is passed as an empty selection.
                owner.binding.fourthRowSelection.setOptionsSelected(selections.extraFilters["multimedia"]?:"")

                owner.binding.eighthRowSelection.setOptionsSelected(selections.extraFilters["publisher_type"]?:"")
                owner.binding.sixthRowSelection.setOptionsSelected(selections.extraFilters["publication_date"]?:"")
                owner.binding.firstRowSelection.setOptionsSelected(selections.extraFilters["age_ranges"]?:"")
            }
            5 -> owner.viewModel.updateAreaFilter(value as AreaFilter)
            6 -> owner.viewModel.updateExpenseRange(value as LocationState)
            7 -> owner.viewModel.updatePriceRange(value as LocationState)
            8 -> owner.viewModel.setRangeFilter(SearchFilter.ROOMS_KEY, value as Pair<Int?, Int?>?)
            9 -> owner.viewModel.setRangeFilter("bedroom", value as Pair<Int?, Int?>?)
            10 ->owner.viewModel.setRangeFilter("bathroom", value as Pair<Int?, Int?>?)
            else -> {
                // Any kind outside 0 to 10 lands here: on sets ages.from to "0", and off passes
                // null.
                val on = value as Boolean
                owner.viewModel.updateTextFilter("ages.from", if (on) "0" else null)
            }
        }
    }


}

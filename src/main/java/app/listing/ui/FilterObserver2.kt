/*
 * Receives every value this filter screen observes and routes it by kind, so one class can serve
 * many LiveData sources. Some kinds push data into the view, such as currencies, units, saved
 * ranges and option selections. Others pass a user change back to the view model as a range, text
 * query, area, expense or price update. Each kind casts the untyped value to the type it expects,
 * so a value of the wrong type throws ClassCastException.
 */
package app.listing.ui

import androidx.lifecycle.Observer
import app.network.result.Resource
import app.search.AreaFilter
import app.search.FeatureSelection as FilterSelection
import app.search.LocationState
import app.search.SearchFilter
import app.detail.DetailInfo
import app.tracking.TrackingState as FilterTracking

class FilterObserver2(private val fragment: RentFilterFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(tt: Any?) {
        when (kind) {
            0 -> {
                // Kinds 0 and 3 do the same thing. Without data, as in a resource that carries
                // none, the selectors are left unchanged.
                val priceDetailsPair = tt as Resource<DetailInfo?>
                val priceDetails = priceDetailsPair.data
                if (priceDetails != null) {
                    fragment.binding.moneySelector.setCurrencies(priceDetails.currencies, priceDetails.defaultCurrency.code)
                    fragment.binding.areaSelector.setUnits(priceDetails.areaUnits)
                }
            }
            1 -> {
                // A null pair is passed on as it is; the view model decides what it means for the
                // garage range.
                val pair = tt as Pair<Int?, Int?>?
                fragment.viewModel.setRangeFilter("garage", pair)
            }
            2 -> {
                val textQuery = tt as String
                fragment.viewModel.setTextQuery(textQuery)
            }
            3 -> {
                val priceDetailsPair = tt as Resource<DetailInfo?>
                val priceDetails = priceDetailsPair.data
                if (priceDetails != null) {
                    fragment.binding.moneySelector.setCurrencies(priceDetails.currencies, priceDetails.defaultCurrency.code)
                    fragment.binding.areaSelector.setUnits(priceDetails.areaUnits)
                }
            }
            4 -> {
                // A null filter still reaches the adapter, as null locations, but then leaves
                // every selector untouched.
                val filter = tt as SearchFilter?
                fragment.filterAdapter.updateFilters(filter?.locations)
                if (filter != null) {
                    fragment.binding.areaSelector.setSelection(filter.areaFilter)
                    fragment.binding.condoFeeSelector.setSelection(filter.expenseFilter)
                    fragment.binding.moneySelector.setSelection(filter.priceFilter)
                    // Rooms uses the shared ROOMS_KEY constant, while bedroom, bathroom and garage
                    // use literal keys, which must match those in setRangeFilter calls below.
                    fragment.binding.roomsSelector.setSelection(filter.getRange(SearchFilter.ROOMS_KEY))
                    fragment.binding.bedroomSelector.setSelection(filter.getRange("bedroom"))
                    fragment.binding.bathroomSelector.setSelection(filter.getRange("bathroom"))
                    fragment.binding.garageSelector.setSelection(filter.getRange("garage"))
                    fragment.binding.keywordSelector.setSelection(filter.keyword)
                }
            }
            5 -> {
                val mode = tt as FilterSelection
                // Each row reads its selection from FeatureSelection by a fixed string key, so
                // moving a key to another row shows the wrong options.
                fragment.binding.generalRow.setOptionsSelected(mode.selectedFor("4"))
                fragment.binding.exteriorRow.setOptionsSelected(mode.selectedFor("3"))
                fragment.binding.roomsTypeRow.setOptionsSelected(mode.selectedFor("2"))
                fragment.binding.servicesRow.setOptionsSelected(mode.selectedFor("1"))

                // The tracking state gets "NA" instead of an empty string when no property type is
                // chosen.
                FilterTracking.propertyType = if (mode.propertyTypes.isNotEmpty()) mode.propertyTypes else "NA"
                fragment.binding.propertyTypeRow.setOptionsSelected(mode.propertyTypes)

                // An options key that is missing from the map becomes an empty string, which
                // clears that row's selection.
                fragment.binding.multimediaRow.setOptionsSelected(mode.options["multimedia"] ?: "")
                fragment.binding.sellerTypeRow.setOptionsSelected(mode.options["publisher_type"] ?: "")
                fragment.binding.publishRow.setOptionsSelected(mode.options["publication_date"] ?: "")
                fragment.binding.antiqueRow.setOptionsSelected(mode.options["age_ranges"] ?: "")
                fragment.binding.areasPrivativasRow.setOptionsSelected(mode.selectedFor("100"))
                fragment.binding.areasComunsRow.setOptionsSelected(mode.selectedFor("101"))
            }
            6 -> {
                val areaFilter = tt as AreaFilter
                fragment.viewModel.updateAreaFilter(areaFilter)
            }
            7 -> {
                // Kinds 7 and 8 both take a LocationState, but kind 7 updates the expense range
                // and kind 8 the condo fee price.
                val expenseRange = tt as LocationState
                fragment.viewModel.updateExpenseRange(expenseRange)
            }
            8 -> {
                val priceRange = tt as LocationState
                fragment.viewModel.updateCondoFeePrice(priceRange)
            }
            9 -> {
                val pair = tt as Pair<Int?, Int?>?
                fragment.viewModel.setRangeFilter(SearchFilter.ROOMS_KEY, pair)
            }
            10 -> {
                val pair = tt as Pair<Int?, Int?>?
                fragment.viewModel.setRangeFilter("bedroom", pair)
            }
            else -> {
                // Any kind not matched above, not only 11, ends up setting the bathroom range.
                val pair = tt as Pair<Int?, Int?>?
                fragment.viewModel.setRangeFilter("bathroom", pair)
            }
        }
    }
}

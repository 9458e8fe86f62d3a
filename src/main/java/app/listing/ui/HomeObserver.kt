/*
 * Moves values between filter LiveData, the fragment's view model and its binding views. Types 0,
 * 4 and 5 push data into the views: price and units, selected option rows, or a whole saved search
 * filter. The other types pass a user edit to the view model as a feature flag, range, text query
 * or text parameter. Each branch casts the untyped value to what its type expects, so registering
 * the observer on LiveData of another type throws at the cast. The property-type text is also
 * written to the shared tracking state.
 */
package app.listing.ui

import androidx.lifecycle.Observer
import app.tracking.TrackingState as ExpenseLabel
import app.detail.DetailInfo
import app.network.result.Resource
import app.search.AreaFilter
import app.search.FeatureSelection as ExpenseFilter
import app.search.LocationState
import app.search.SearchFilter

// One observer class for all filter LiveData of the fragment; type selects which one is handled.
class HomeObserver(
    private val fragment: FilterOptionsFragment,
    private val type: Int
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (type) {
            0 -> {
                // The cast is unchecked for the generic part. A resource without data leaves the
                // price and area selectors untouched.
                t.let { it as Resource<DetailInfo> }.data?.let {
                    fragment.binding.moneySelector.setValues(it.price, it.priceRange.min)
                    fragment.binding.areaSelector.setUnits(it.units)
                }
            }
            // This is the same feature id that case 5 reads back through hasFeature("4",
            // "1000001") to set the credit switch.
            1 -> fragment.viewModel.setFeature("1000001", t.let { it as Boolean })
            // A null pair passes the nullable cast and is handed to the view model as is.
            2 -> fragment.viewModel.setRangeFilter("garage", t as Pair<Int?, Int?>?)
            // The cast is non-null, so a null value throws here.
            3 -> fragment.viewModel.setTextQuery(t.let { it as String })
            4 -> {
                (t as ExpenseFilter).also {
                    fragment.binding.generalRow.setOptionsSelected(it.getOption("4"))
                    fragment.binding.exteriorRow.setOptionsSelected(it.getOption("3"))
                    fragment.binding.roomsTypeRow.setOptionsSelected(it.getOption("2"))
                    fragment.binding.servicesRow.setOptionsSelected(it.getOption("1"))
                    // An empty type text is recorded as "NA" in the tracking state. The row itself
                    // still receives the empty text.
                    ExpenseLabel.value = if (it.text.isNotEmpty()) it.text else "NA"
                    fragment.binding.propertyTypeRow.setOptionsSelected(it.text)
                    fragment.binding.multimediaRow.setOptionsSelected(it.options["multimedia"] ?: "")
                    fragment.binding.sellerTypeRow.setOptionsSelected(
                        it.options["publisher_type"] ?: ""
                    )
                    fragment.binding.publishRow.setOptionsSelected(
                        it.options["publication_date"] ?: ""
                    )
                    fragment.binding.antiqueRow.setOptionsSelected(it.options["age_ranges"] ?: "")
                    fragment.binding.privateAreasRow.setOptionsSelected(it.getOption("100"))
                    fragment.binding.commonAreasRow.setOptionsSelected(it.getOption("101"))
                }
            }
            5 -> {
                val filter = t as SearchFilter?
                fragment.filterAdapter.updateFilters(filter?.locationFilter)
                filter?.also {
                    fragment.binding.also { b ->
                        b.areaSelector.setSelection(it.areaFilter)
                        b.expensesInput.setSelection(it.expenseFilter)
                        b.moneySelector.setSelection(it.priceFilter)
                        b.roomsSelector.setSelection(it.getRange(SearchFilter.ROOMS_KEY))
                        b.bedroomSelector.setSelection(it.getRange("bedroom"))
                        b.bathroomSelector.setSelection(it.getRange("bathroom"))
                        // The switch is on only when "ages.from" is exactly "0", which matches
                        // what the else branch writes when it is turned on.
                        b.excludeUnderDevelopSwitch.setSelection(it.parameters["ages.from"] == "0")
                        // The credit switch shows the same feature that case 1 sets.
                        b.creditSwitch.setSelection(it.hasFeature("4", "1000001"))
                        b.garageSelector.setSelection(it.getRange("garage"))
                        b.keywordSelector.setSelection(it.keyword)
                    }
                }
            }
            // Cases 6 to 8 forward the selector state to the view model without touching the
            // views.
            6 -> fragment.viewModel.updateAreaFilter(t as AreaFilter)
            7 -> fragment.viewModel.updateExpenseRange(t as LocationState)
            8 -> fragment.viewModel.updatePriceRange(t as LocationState)
            9 -> fragment.viewModel.setRangeFilter(SearchFilter.ROOMS_KEY, t as Pair<Int?, Int?>?)
            10 -> fragment.viewModel.setRangeFilter(
                "bedroom",
                t as Pair<Int?, Int?>?
            )
            // The else branch below catches every type not listed, including negative ones. It
            // writes "0" for true and clears the parameter with null for false.
            11 -> fragment.viewModel.setRangeFilter(
                "bathroom",
                t as Pair<Int?, Int?>?
            )
            else -> fragment.viewModel.updateTextFilter(
                "ages.from",
                if (t.let { it as Boolean }) "0" else null
            )
        }
    }
}

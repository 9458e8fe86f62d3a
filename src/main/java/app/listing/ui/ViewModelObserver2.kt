/*
 * One Observer class serves many of FilterBuyFragment's LiveData streams and picks its action from
 * the kind given at construction. Each instance must observe a stream whose values match the cast
 * for its kind, or onChanged throws ClassCastException. Kinds 0, 4, 5 and 6 copy view model state
 * into the fragment's binding views: currencies and units, the chip for tag "50000293", option
 * rows, and selector values. Kinds 1 to 3, 7 to 12 and every other value pass view values back to
 * owner.viewModel setters.
 */
package app.listing.ui

import androidx.lifecycle.Observer
import app.detail.DetailInfo
import app.network.result.Resource
import app.search.AreaFilter
import app.search.FeatureSelection
import app.search.LocationState
import app.search.SearchFilter
import app.tracking.TrackingState

/**
 * Observer<Any?> lets a single type observe streams of unrelated value types, with a cast for each
 * kind.
 */
class ViewModelObserver2 : Observer<Any?> {
    val owner: FilterBuyFragment
    val kind : Int

    constructor(owner: FilterBuyFragment, kind: Int) {
        this.owner = owner
        this.kind = kind
    }

    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                val res = t as Resource<*>
                // Only a resource that carries data updates the selectors. Without data they keep
                // their current currencies and units.
                val detail: DetailInfo? = res.data() as DetailInfo?
                if (detail != null) {
                    owner.binding.moneySelector.setCurrencies(detail.currencies, detail.defaultCurrency.code)
                    owner.binding.areaSelector.setUnits(detail.units)
                }
            }
            1 -> {
                val s = t as Boolean
                // True sets feature "1000001" and false clears it. Kind 6 reads the same id under
                // group "4" back into switchCredit.
                owner.viewModel.setFeature("1000001", s)
            }
            2 -> {
                val s = t as Pair<Int?, Int?>?
                owner.viewModel.setRangeFilter("garage", s)
            }
            3 -> {
                val s = t as String
                owner.viewModel.setTextQuery(s)
            }
            4 -> {
                val it = t as SearchFilter?
                if (it != null) {
                    (when {
                        // Tag contained but not excluded selects onlyRematesChip. Excluded but not
                        // contained selects excludeRematesChip. Both or neither falls to
                        // allRematesChip. For example, contained {"50000293"} with excluded {}
                        // checks the only-chip.
                        it.publisherContainedTags.contains("50000293") && !it.publisherUncontainedTags.contains("50000293") -> {
                            // also passes the chosen chip to onRematesChipChecked before isChecked
                            // is set, and then returns that chip from the when.
                            owner.binding.onlyRematesChip.also(owner::onRematesChipChecked)
                        }
                        !it.publisherContainedTags.contains("50000293") && it.publisherUncontainedTags.contains("50000293") -> {
                            owner.binding.excludeRematesChip.also(owner::onRematesChipChecked)
                        }
                        else -> {
                            owner.binding.allRematesChip.also(owner::onRematesChipChecked)
                        }
                    }).isChecked = true
                }
            }
            5 -> {
                val it = t as FeatureSelection
                owner.binding.rowGeneral.setOptionsSelected(it.optionsFor("4"))
                owner.binding.rowExterior.setOptionsSelected(it.optionsFor("3"))
                owner.binding.rowRoomsType.setOptionsSelected(it.optionsFor("2"))
                owner.binding.rowServices.setOptionsSelected(it.optionsFor("1"))
                // An empty property type is recorded in TrackingState as "NA", while the row still
                // receives the empty string.
                TrackingState.propertyType = if (it.propertyType.isNotEmpty()) it.propertyType else "NA"
                owner.binding.rowPropertyType.setOptionsSelected(it.propertyType)
                // Missing extra options become "", so these rows never receive null.
                owner.binding.rowMultimedia.setOptionsSelected(it.extraOptions["multimedia"] ?: "")

                owner.binding.rowSellerType.setOptionsSelected(it.extraOptions["publisher_type"] ?: "")
                owner.binding.rowPublish.setOptionsSelected(it.extraOptions["publication_date"] ?: "")
                owner.binding.rowAntique.setOptionsSelected(it.extraOptions["age_ranges"] ?: "")
                owner.binding.rowAreasPrivativas.setOptionsSelected(it.optionsFor("100"))
                owner.binding.rowAreasComuns.setOptionsSelected(it.optionsFor("101"))
            }
            6 ->   {
                val it = t as SearchFilter?
                owner.filterAdapter.updateFilters(it?.locationFilter)
                it?.let { filter ->
                    owner.binding.areaSelector.setSelection(filter.areaFilter)
                    owner.binding.expensesInput.setSelection(filter.expenseFilter)
                    owner.binding.moneySelector.setSelection(filter.priceFilter)
                    owner.binding.roomsSelector.setSelection(filter.getRange(SearchFilter.ROOMS_KEY))
                    owner.binding.bedroomSelector.setSelection(filter.getRange("bedroom"))
                    owner.binding.bathroomSelector.setSelection(filter.getRange("bathroom"))
                    // The switch is on only when "ages.from" equals "0". That is the value the
                    // default branch writes when its switch is on, so the two kinds round-trip it.
                    owner.binding.switchExcludeUnderDevelop.setSelection(filter.parameters["ages.from"] == 0.toString())
                    owner.binding.switchCredit.setSelection(filter.hasFeature("4", "1000001"))
                    owner.binding.garageSelector.setSelection(filter.getRange("garage"))
                    owner.binding.rowKeyword.setSelection(filter.keyword)
                }
            }
            7 -> {
                val s = t as AreaFilter
                owner.viewModel.updateAreaFilter(s)
            }
            8 -> {
                val s = t as LocationState
                // Kinds 8 and 9 take the same LocationState type and differ only in the view model
                // method they call.
                owner.viewModel.updateExpenseRange(s)
            }
            9 -> {
                val s = t as LocationState
                owner.viewModel.updatePriceRange(s)
            }
            10 -> {
                // Kinds 2, 10, 11 and 12 share setRangeFilter and differ only in the key:
                // "garage", SearchFilter.ROOMS_KEY, "bedroom" and "bathroom".
                val v = t as Pair<Int?, Int?>?
                owner.viewModel.setRangeFilter(SearchFilter.ROOMS_KEY, v)
            }
            11 -> {
                val v = t as Pair<Int?, Int?>?
                owner.viewModel.setRangeFilter("bedroom", v)
            }
            12 -> {
                val v = t as Pair<Int?, Int?>?
                owner.viewModel.setRangeFilter("bathroom", v)
            }
            else -> {
                // Every unlisted kind, including negative values and values above 12, lands here
                // and expects a Boolean.
                val v = t as Boolean
                // On stores "0" under "ages.from". Off passes null.
                owner.viewModel.updateTextFilter("ages.from", if(v) 0.toString() else null)
            }
        }
    }
}

/*
 * Lets one Observer class serve many LiveData sources of a ListFilterFragment, with kind choosing
 * what happens to each emitted value. Kinds 1 to 4 and 7 to 12, and every other number through the
 * else branch, pass a selector's value to the view model as a range, text, multi-select or feature
 * setting. Kinds 0, 5 and 6 go the other way and write loaded currencies, the current search
 * filter or the feature selections back into the fragment's binding. Each branch casts the untyped
 * value, so pairing a kind with a source of another type fails with a cast exception.
 */
package app.listing.ui

import androidx.lifecycle.Observer
import app.tracking.TrackingState as AnalyticsValues
import app.detail.DetailInfo
import app.network.result.Resource
import app.search.FeatureSelection as FilterSelections
import app.search.LocationState
import app.search.SearchFilter

class FilterObserver3(@JvmField val owner: ListFilterFragment, @JvmField val kind: Int) :
    Observer<Any?> {
    /**
     * Because kind is fixed at construction, every value this instance receives takes the same
     * branch; an instance built with kind 14 or -1 still reaches the bathroom branch.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                (value as Resource<DetailInfo>).content()?.let {
                    owner.binding.moneySelector.setCurrencies(it.currencies, it.defaultCurrency.id)
                }
            }
            1 -> owner.viewModel.setRangeFilter("garage", value as Pair<Int, Int>?)
            2 -> owner.viewModel.setTextQuery(value as String?)
            3 -> owner.viewModel.setMultiFilter("2000128", value as Set<String>?)
            4 -> owner.viewModel.setMultiFilter("2000131", value as Set<String>?)
            // With a null filter the adapter receives null and the selector and switch block below
            // is skipped, so those views keep their previous state.
            5 -> (value as SearchFilter?).also {
                owner.filterAdapter.updateFilters(it?.appliedFilters)
                it.apply {
                    it?.run {
                        with(owner.binding) {
                            roomsSelector.setSelection(rangeOf(SearchFilter.ROOMS_KEY))
                            moneySelector.setSelection(priceRange())
                            bedroomSelector.setSelection(rangeOf("bedroom"))
                            bathroomSelector.setSelection(rangeOf("bathroom"))
                            garageSelector.setSelection(rangeOf("garage"))
                            switchAge.setSelection(isFeatureSelected("4", "1000002"))
                            switchPets.setSelection(isFeatureSelected("4", "2000171"))
                            switchMobility.setSelection(isFeatureSelected("4", "2000129"))
                        }
                    }
                }
            }
            6 -> owner.binding.run {
                (value as FilterSelections).run {
                    rowGeneral.setOptionsSelected(optionsFor("4"))
                    rowExterior.setOptionsSelected(optionsFor("3"))
                    rowRoomsType.setOptionsSelected(optionsFor("2"))
                    rowServices.setOptionsSelected(optionsFor("1"))
                    // An empty locations string is recorded as "NA" for tracking, while the label
                    // below still shows the empty text.
                    AnalyticsValues.location = if (locations.isNotEmpty()) locations else "NA"
                    txtLocationSelected.text = locations
                    rowMultimedia.setOptionsSelected(features["multimedia"] ?: "")
                    rowSellerType.setOptionsSelected(features["publisher_type"] ?: "")
                    rowPublish.setOptionsSelected(features["publication_date"] ?: "")
                    // Without that key the pension row keeps whatever selection it already had.
                    optionsById["2000169"]?.let {
                        rowPension.setOptionsSelected(it)
                    }
                    rowAreasPrivativas.setOptionsSelected(optionsFor("100"))
                    rowAreasComuns.setOptionsSelected(optionsFor("101"))
                }
            }
            // The cast is to a non-null Boolean, so a null emission throws here instead of
            // clearing the feature.
            7 -> owner.viewModel.setFeature("1000002", value as Boolean)
            8 -> owner.viewModel.setRangeFilter(SearchFilter.ROOMS_KEY, value as Pair<Int, Int>?)
            9 -> owner.viewModel.setFeature("2000171", value as Boolean)
            10 -> owner.viewModel.setFeature("2000129", value as Boolean)
            11 -> owner.viewModel.updatePriceRange(value as LocationState?)
            12 -> owner.viewModel.setRangeFilter("bedroom", value as Pair<Int, Int>?)
            else -> owner.viewModel.setRangeFilter("bathroom", value as Pair<Int, Int>?)
        }
    }
}

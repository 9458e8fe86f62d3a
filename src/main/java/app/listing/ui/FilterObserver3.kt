package app.listing.ui

import androidx.lifecycle.Observer
import app.tracking.TrackingState as AnalyticsValues
import app.detail.DetailInfo
import app.network.result.Resource
import app.search.FeatureSelection as FilterSelections
import app.search.LocationState
import app.search.SearchFilter

/**
 * One Observer class serves several LiveData sources. `kind` picks the branch, so each instance
 * must be registered with the kind whose value type it receives, or the cast below throws
 * ClassCastException.
 */
class FilterObserver3(@JvmField val owner: ListFilterFragment, @JvmField val kind: Int) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                (value as Resource<DetailInfo>).content()?.let {
                    owner.binding.priceSelector.setCurrencies(it.currencies, it.defaultCurrency.id)
                }
            }
            // The cast accepts null, and a null pair is forwarded unchanged to setRange.
            1 -> owner.viewModel.setRange("garage", value as Pair<Int, Int>?)
            2 -> owner.viewModel.setQuery(value as String?)
            3 -> owner.viewModel.setOptions("2000128", value as Set<String>?)
            4 -> owner.viewModel.setOptions("2000131", value as Set<String>?)
            // A null filter still reaches submitFilters as null, but the selector updates in the
            // run block are skipped.
            5 -> (value as SearchFilter?).also {
                owner.filterAdapter.submitFilters(it?.appliedFilters)
                it.apply {
                    it?.run {
                        with(owner.binding) {
                            roomsSelector.setSelection(rangeOf(SearchFilter.ROOMS_KEY))
                            optionsSelector2000128.setSelection(optionSets["2000128"])
                            optionsSelector2000131.setSelection(optionSets["2000131"])
                            priceSelector.setSelection(priceRange())
                            bedroomsSelector.setSelection(rangeOf("bedroom"))
                            bathroomsSelector.setSelection(rangeOf("bathroom"))
                            garagesSelector.setSelection(rangeOf("garage"))
                            featureSwitch1000002.setSelection(isFeatureSelected("4", "1000002"))
                            featureSwitch2000171.setSelection(isFeatureSelected("4", "2000171"))
                            featureSwitch2000129.setSelection(isFeatureSelected("4", "2000129"))
                            surfaceSelector.setSelection(surfaceRange)
                        }
                    }
                }
            }
            6 -> owner.binding.run {
                (value as FilterSelections).run {
                    optionsRow4.setOptionsSelected(optionsFor("4"))
                    optionsRow3.setOptionsSelected(optionsFor("3"))
                    optionsRow2.setOptionsSelected(optionsFor("2"))
                    optionsRow1.setOptionsSelected(optionsFor("1"))
                    // Empty locations are reported to analytics as "NA", while the row still
                    // receives the empty string.
                    AnalyticsValues.location = if (locations.isNotEmpty()) locations else "NA"
                    locationsRow.setOptionsSelected(locations)
                    // A missing feature key falls back to an empty selection.
                    multimediaRow.setOptionsSelected(features["multimedia"] ?: "")
                    publisherTypeRow.setOptionsSelected(features["publisher_type"] ?: "")
                    publicationDateRow.setOptionsSelected(features["publication_date"] ?: "")
                    // This row is only updated when the key is present, unlike the rows around it,
                    // which are always set.
                    optionsById["2000169"]?.let {
                        optionsRow2000169.setOptionsSelected(it)
                    }
                    optionsRow100.setOptionsSelected(optionsFor("100"))
                    optionsRow101.setOptionsSelected(optionsFor("101"))
                }
            }
            // A null value throws here because the cast is to a non-null Boolean.
            7 -> owner.viewModel.setFeature("1000002", value as Boolean)
            8 -> owner.viewModel.setRange(SearchFilter.ROOMS_KEY, value as Pair<Int, Int>?)
            9 -> owner.viewModel.setFeature("2000171", value as Boolean)
            10 -> owner.viewModel.setFeature("2000129", value as Boolean)
            11 -> owner.viewModel.setLocationState(value as LocationState?)
            12 -> owner.viewModel.setRange("bedroom", value as Pair<Int, Int>?)
            else -> owner.viewModel.setRange("bathroom", value as Pair<Int, Int>?)
        }
    }
}

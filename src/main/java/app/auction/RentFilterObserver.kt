package app.auction

import androidx.lifecycle.Observer
import app.detail.DetailInfo
import app.network.result.Resource
import app.search.FeatureSelection
import app.search.LocationState
import app.search.SearchFilter

/**
 * The rent form's observers, one kind per source: 0 facets (currencies), 1 the filter (location
 * chips), 2 the selection summary (property types), 3 the price, 4 the rooms.
 */
class RentFilterObserver(private val fragment: RentFilterFragment, private val kind: Int) : Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (value as Resource<DetailInfo>).data?.let {
                fragment.binding.priceSelector.setCurrencies(it.currencies, it.defaultCurrency.code)
            }
            1 -> fragment.filterAdapter.updateFilters((value as SearchFilter?)?.locationFilter)
            2 -> fragment.binding.typesButton.setOptionsSelected((value as FeatureSelection).selectedOptions)
            3 -> fragment.viewModel.updateCondoFeePrice(value as LocationState)
            else -> fragment.viewModel.setRangeFilter(SearchFilter.ROOMS_KEY, value as Pair<Int?, Int?>?)
        }
    }
}

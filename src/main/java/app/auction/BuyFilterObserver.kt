package app.auction

import androidx.lifecycle.Observer
import app.detail.DetailInfo
import app.network.result.Resource
import app.search.FeatureSelection
import app.search.LocationState
import app.search.SearchFilter

/**
 * The sale form's observers, one kind per source: 0 facets (currencies), 1 the filter (location
 * chips), 2 the selection summary (property types), 3 the price, 4 the rooms, 5 the mortgage
 * (credit) switch, 6 the "exclude under construction" switch.
 */
class BuyFilterObserver(private val fragment: BuyFilterFragment, private val kind: Int) : Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (value as Resource<DetailInfo>).data?.let {
                fragment.binding.moneySelector.setCurrencies(it.currencies, it.defaultCurrency.code)
            }
            1 -> fragment.filterAdapter.updateFilters((value as SearchFilter?)?.locationFilter)
            2 -> fragment.binding.propertyTypeRow.setOptionsSelected((value as FeatureSelection).propertyType)
            3 -> fragment.viewModel.updateCondoFeePrice(value as LocationState)
            4 -> fragment.viewModel.setRangeFilter(SearchFilter.ROOMS_KEY, value as Pair<Int?, Int?>?)
            5 -> fragment.viewModel.setFeature("1000001", value as Boolean)
            else -> fragment.viewModel.updateTextFilter("ages.from", if (value as Boolean) "0" else null)
        }
    }
}

/*
 * Receives values from the fragment's LiveData sources and, by kind, pushes them into the widgets
 * or the view model. The casts are unchecked, so a kind attached to the wrong LiveData fails with
 * a cast error when a value arrives.
 */
package app.auction

import androidx.lifecycle.Observer
import app.detail.DetailInfo
import app.network.result.Resource
import app.search.LocationState
import app.search.FeatureSelection as OptionsFilter
import app.search.SearchFilter

class TraspasoObserver(private val fragment: TraspasoFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                val resource = t as Resource<DetailInfo>
                // Currencies change only when the resource carries data, and states without data
                // are ignored.
                resource.data?.let {
                    fragment.binding.moneySelector.setCurrencies(it.currencies, it.currency.code)
                }
            }

            1 -> {
                val filter = t as SearchFilter?
                fragment.filterAdapter.updateFilters(filter?.locationFilter)
            }

            2 -> {
                val event = t as OptionsFilter
                fragment.binding.rowSelection.setOptionsSelected(event.selectedOptions)
            }

            3 -> {
                val value = t as LocationState
                fragment.viewModel.updateCondoFeePrice(value)
            }

            4 -> {
                val value = t as Pair<Int?, Int?>
                fragment.viewModel.setRangeFilter(SearchFilter.ROOMS_KEY, value)
            }

            else -> {
                val i = t as Boolean
                // Switching on stores "0" under ages.from, and switching off passes null instead.
                val flag = if (i) "0" else null
                fragment.viewModel.updateTextFilter("ages.from", flag)
            }
        }
    }
}

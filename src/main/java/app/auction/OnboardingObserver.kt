package app.auction

import androidx.lifecycle.Observer
import app.detail.DetailInfo
import app.network.result.Resource
import app.search.LocationState
import app.search.SearchFilter
import kotlin.Pair

/**
 * Type selects the cast of the observed value, so each instance must observe LiveData of the
 * matching type or onChanged throws ClassCastException.
 */
class OnboardingObserver (private val fragment: DevelopmentFragment,
                          private val type: Int): Observer<Any?>   {
    override fun onChanged(t: Any?) {
        when(type){
            0  ->{
                val resource = t as Resource<*>
                // The card is bound only once the resource carries data.
                val data = resource.data as DetailInfo?
                if (data != null) {
                    fragment.binding.developmentCard.bind(data.devProjectCardView, data.couldBeInteresting.items)
                }

            }
            1 -> {

                val filter = t as SearchFilter?
                filter?.toQueryString()
                fragment.filterAdapter.updateFilters(filter?.locationFilter)
            }
            2 ->{
                val condoFeePrice = t as LocationState
                fragment.viewModel.updateCondoFeePrice(condoFeePrice)
            }
            3 ->{
                val value = t as Pair<Int, Int?>
                fragment.viewModel.setRangeFilter(SearchFilter.ROOMS_KEY, value)
            }
            else -> {
                val newBornCheck = t as Boolean
                // Checked sends "0" for ages.from; unchecked sends null.
                val value = if (newBornCheck) "0" else null

                fragment.viewModel.updateTextFilter("ages.from", value)
            }
        }


    }

}

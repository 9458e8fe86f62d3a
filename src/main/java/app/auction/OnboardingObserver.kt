/*
 * One Observer class serves two onboarding screens, keeping the host as Any and casting it back
 * according to the type fixed at construction. The single-argument constructor pairs PAGE_ONE with
 * OnboardingPageOneFragment. The other constructor takes a DevelopmentFragment with types 0 to 3
 * or any other value. On DevelopmentFragment each type routes one stream into a view or view-model
 * update: detail info into the card, the filter's locations into the adapter, a LocationState, a
 * room range, and a boolean check into the "ages.from" filter.
 */
package app.auction

import androidx.lifecycle.Observer
import app.detail.DetailInfo
import app.network.result.Resource
import app.search.LocationState
import app.search.SearchFilter
import kotlin.Pair
import com.elriren.realestate.common.vo.ListingType

class OnboardingObserver private constructor(private val host: Any,
                          private val type: Int): Observer<Any?>   {
    constructor(fragment: DevelopmentFragment, type: Int) : this(fragment as Any, type)

    /** The first onboarding page: the button of the filter's operation is highlighted. */
    constructor(fragment: OnboardingPageOneFragment) : this(fragment, PAGE_ONE)

    /**
     * This is cast on each use, so it is only valid for instances made through the
     * DevelopmentFragment constructor.
     */
    private val fragment get() = host as DevelopmentFragment

    override fun onChanged(t: Any?) {
        when(type){
            PAGE_ONE -> {
                val page = host as OnboardingPageOneFragment
                val binding = page.binding
                // A null filter or search type leaves every button as it is. TRASPASO and
                // AUCTION_BR share btnAdd.
                when ((t as SearchFilter?)?.searchType) {
                    ListingType.FOR_SALE -> binding.btnBuy
                    ListingType.FOR_RENT -> binding.btnRent
                    ListingType.DEVELOPMENT -> binding.btnDevelopment
                    ListingType.TEMPORARY -> binding.btnAdd1
                    ListingType.TRASPASO, ListingType.AUCTION_BR -> binding.btnAdd
                    null -> null
                }?.let { page.highlightSelectedButton(it) }
            }
            0  ->{
                val resource = t as Resource<*>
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
                val value = if (newBornCheck) "0" else null

                fragment.viewModel.updateTextFilter("ages.from", value)
            }
        }


    }

}

private const val PAGE_ONE = -1

/*
 * Shows the auction search-filter screen and keeps its widgets and the activity-scoped
 * SearchFilterViewModel in step both ways. onCreateView inflates the layout, sets up the filter
 * chip list and the click listeners. onActivityCreated then gets the view models, restores the
 * selectors from the current filter, and registers observers. The model-to-view observers refresh
 * the price selector, chip list and options badge. The widget-to-model observers write each price,
 * rooms, age or reserved change back into the filter. Chip taps arrive through onFilterItemClick.
 */
package app.auction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import app.databinding.SearchFiltersBinding3
import app.di.AnalyticsScreen
import ab.FilterItem
import viewmodels.ListingViewModel
import app.listing.ui.SwitchBinder
import app.listing.vm.SearchFilterViewModel
import app.search.LocationState
import app.search.SearchFilter
import app.search.FeatureSelection as SearchSummary
import app.search.FilterEvent
import com.elriren.realestate.common.vo.ListingType
import com.elriren.realestate.widget.DisplayableFlexbox
import com.elriren.realestate.adondevivir.R
import javax.inject.Inject

class AuctionFragment : BaseFragment(), AnalyticsScreen, FilterItemListener {

    /**
     * Assigned in onCreateView, so it must not be read before that. AuctionLiveDataObserver also
     * reaches into it.
     */
    lateinit var binding: SearchFiltersBinding3
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: SearchFilterViewModel
    /**
     * Built in onCreateView and refreshed by the filterLiveData observer whenever the filter
     * changes.
     */
    lateinit var filterAdapter: FilterAdapter3
    lateinit var accountViewModel: ListingViewModel
    val listingViewModel: ListingViewModel get() = accountViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both view models are scoped to the host activity, so other fragments in the same
        // activity that ask the same factory get the same instances and see the same filter.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(SearchFilterViewModel::class.java)
        accountViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(ListingViewModel::class.java)

        val filter = viewModel.filterLiveData.value

        // Selections are restored only when the current filter is already an AUCTION_BR search.
        // They are seeded before any of the observers below are attached.
        if (filter != null && filter.searchType == ListingType.AUCTION_BR) {
            binding.priceSelector.setSelection(filter.getPriceFilter())

            binding.roomsSelector.setSelection(filter.getRange(SearchFilter.ROOMS_KEY))

            // Uses the same "ages.from" key and "0" value that the age-switch observer writes
            // further down.
            SwitchBinder.applySelection(filter.parameters, "ages.from", "0", binding.ageSwitch)
        }

        viewModel.pages.observe(
                viewLifecycleOwner,
                AuctionLiveDataObserver(this)
        )
        // A null filter passes null on to updateFilters.
        viewModel.filterLiveData.observe(
                viewLifecycleOwner,
                object : Observer<SearchFilter> {
                    override fun onChanged(filter: SearchFilter?) {
                        filterAdapter.updateFilters(filter?.locationFilter)
                    }
                }
        )
        viewModel.filterEvents.observe(
                viewLifecycleOwner,
                object : Observer<FilterEvent> {
                    override fun onChanged(results: FilterEvent) {
                        // Every event on filterEvents is cast to FeatureSelection (imported as
                        // SearchSummary). Any other FilterEvent subtype would throw
                        // ClassCastException here.
                        binding.moreFiltersButton.setOptionsSelected((results as SearchSummary).optionsSelected)
                    }
                }
        )
        binding.priceSelector.selectionLiveData.observe(
                viewLifecycleOwner,
                object : Observer<LocationState> {
                    override fun onChanged(locationState: LocationState) {
                        viewModel.updateCondoFeePrice(locationState)
                    }
                }
        )
        binding.roomsSelector.selectionLiveData.observe(
                viewLifecycleOwner,
                object : Observer<Pair<Int?, Int?>?> {
                    override fun onChanged(rooms: Pair<Int?, Int?>?) {
                        // The pair is passed as is, so either bound, or the whole pair, may be
                        // null.
                        viewModel.setRangeFilter(SearchFilter.ROOMS_KEY, rooms)
                    }
                }
        )
        binding.ageSwitch.selectionState.observe(
                viewLifecycleOwner,
                object : Observer<Boolean> {
                    // Switch on: "ages.from" is set to "0". Switch off: the entry gets null.
                    override fun onChanged(noAgeSelected: Boolean) {
                        viewModel.updateTextFilter(
                                "ages.from",
                                if (noAgeSelected) "0" else null
                        )
                    }
                }
        )
        binding.reservedSwitch.selectionState.observe(
                viewLifecycleOwner,
                object : Observer<Boolean> {
                    override fun onChanged(showReserved: Boolean) {
                        // Every toggle of the reserved switch is sent as the on/off state of
                        // feature "1000001".
                        viewModel.setFeature("1000001", showReserved)
                    }
                }
        )
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root itself. The
        // binding exists before onActivityCreated runs, which the lifecycle guarantees.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_auction, container, false)
        val context = requireContext()
        // The fragment is passed as the FilterItemListener, so chip taps come back to
        // onFilterItemClick.
        filterAdapter = FilterAdapter3(context, this)
        val layoutManager = DisplayableFlexbox(this.context)
        binding.filtersList.layoutManager = layoutManager
        binding.filtersList.adapter = filterAdapter
        // The integer tells ListingClickListener what to do: 0 opens more filters, 1 the location
        // screen (the location row), 2 applies the filter.
        binding.moreFiltersButton.setOnClickListener(ListingClickListener(this, 0))
        binding.applyButton.setOnClickListener(ListingClickListener(this, 2))
        binding.txtSelectLocation.setOnClickListener(ListingClickListener(this, 1))
        // The optional section starts hidden every time the view is created.
        binding.optionalSection.visibility = View.GONE

        return binding.root
    }


    override fun onFilterItemClick(item: FilterItem) {
        // Only the option id is forwarded; the view model decides the new state.
        viewModel.toggleOption(item.getOptionId())
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}

/*
 * Shows the TRASPASO search filter screen, with price, rooms and a switch, plus location chips and
 * buttons. onCreateView builds the views and click listeners. onActivityCreated runs after it,
 * gets the view models, restores saved selections and registers the observers. Widget changes pass
 * through TraspasoObserver into SearchFilterViewModel, and the apply button copies the filter into
 * ListingViewModel.
 */
package app.auction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.di.AnalyticsScreen
import base.BaseFragment
import app.databinding.MoneyFilterBaseBinding
import ab.FilterItem
import app.listing.ui.SwitchBinder
import app.listing.vm.SearchFilterViewModel
import viewmodels.ListingViewModel
import app.search.SearchFilter
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.common.vo.ListingType
import com.elriren.realestate.widget.DisplayableFlexbox
import javax.inject.Inject

class TraspasoFragment : BaseFragment(), AnalyticsScreen, FilterItemListener {
    companion object {
        const val TAG_KEY = 0
    }

    /**
     * This is public so FilterClickListener and TraspasoObserver can reach the views, and it is
     * set in onCreateView before any of them run.
     */
    lateinit var binding: MoneyFilterBaseBinding
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: SearchFilterViewModel
    lateinit var filterAdapter: FilterAdapter3
    lateinit var listingViewModel: ListingViewModel

        override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both view models are scoped to the activity, so this screen shares filter state with
        // other fragments of the same activity.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(SearchFilterViewModel::class.java)
        listingViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(ListingViewModel::class.java)
        // Selections are restored only when the current filter is for TRASPASO. A filter for
        // another listing type leaves the widgets untouched.
        viewModel.filterLiveData.value?.takeIf {
            it.listingType == ListingType.TRASPASO
        }?.let {
            binding.moneySelector.setSelection(it.priceFilter)
            binding.buttonSelector.setSelection(it.getRange(SearchFilter.ROOMS_KEY))
            // The switch is on when ages.from holds "0", the same value the switch observer writes
            // back.
            SwitchBinder.applySelection(it.parameters, "ages.from", "0", binding.switchSelection)
        }
        // The observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
        // Each kind number picks the matching branch in TraspasoObserver.
        viewModel.polygonResult.observe(viewLifecycleOwner, TraspasoObserver(this, 0))
        viewModel.filterLiveData.observe(viewLifecycleOwner, TraspasoObserver(this, 1))
        viewModel.filterEvents.observe(viewLifecycleOwner, TraspasoObserver(this, 2))
        binding.moneySelector.selectionLiveData.observe(viewLifecycleOwner, TraspasoObserver(this, 3))
        binding.buttonSelector.selectionLiveData.observe(viewLifecycleOwner, TraspasoObserver(this, 4))
        binding.switchSelection.selectionState.observe(viewLifecycleOwner, TraspasoObserver(this, 5))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_traspaso, container, false)
        filterAdapter = FilterAdapter3(requireContext(), this)
        binding.recycler.layoutManager = DisplayableFlexbox(context)
        binding.recycler.adapter = filterAdapter
        binding.rowSelection.setOnClickListener(FilterClickListener(this, 0))
        binding.rootLayout.setOnClickListener(FilterClickListener(this, 1))
        binding.applyButton.setOnClickListener(FilterClickListener(this, 2))
        return binding.root
    }

    override fun onItemClick(item: FilterItem) {
        viewModel.toggleOption(item.id)
    }
}

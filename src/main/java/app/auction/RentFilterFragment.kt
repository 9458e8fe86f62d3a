/*
 * Backs the rent filter screen. onCreateView inflates the binding, fills a flexbox list through
 * FilterAdapter3, and attaches RentFilterClickListener in modes 0 to 2 to the types, location and
 * apply buttons. onActivityCreated then reads the view models, restores the price and room
 * selections, and registers RentFilterObserver in modes 0 to 4 on five LiveData sources. binding
 * must exist before onActivityCreated, and viewModelFactory must be assigned by then. Otherwise
 * the lateinit access throws.
 */
package app.auction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.common.vo.ListingType
import com.elriren.realestate.widget.DisplayableFlexbox
import app.di.AnalyticsScreen
import app.search.SearchFilter
import app.listing.vm.SearchFilterViewModel
import app.databinding.RentFragmentBinding
import base.BaseFragment
import viewmodels.ListingViewModel
import ab.FilterItem

class RentFilterFragment constructor() : BaseFragment(), AnalyticsScreen, FilterItemListener {

  lateinit var filterAdapter: FilterAdapter3

  lateinit var viewModel: SearchFilterViewModel

  /**
   * This field is not assigned in the shown code. It has to be set before onActivityCreated runs.
   */
  lateinit var viewModelFactory: ViewModelProvider.Factory
  lateinit var binding: RentFragmentBinding

  lateinit var listingViewModel: ListingViewModel


  override fun onActivityCreated(bundle: Bundle?) {
    super.onActivityCreated(bundle)

    // These view models are scoped to the activity, so they are the same instances other fragments
    // of that activity get, and filter edits survive navigating between screens.
    viewModel = ViewModelProvider(requireActivity(), this.viewModelFactory)[SearchFilterViewModel::class.java]
    listingViewModel = ViewModelProvider(requireActivity(), this.viewModelFactory)[ListingViewModel::class.java]

    // takeIf drops a filter of another listing type, so a sale filter's price and rooms are never
    // shown here.
    val filter = viewModel.filterLiveData.value?.takeIf { it.searchType == ListingType.FOR_RENT }

    if(filter != null) {

      binding.priceSelector.setSelection(filter.priceFilter)
      binding.roomsSelector.setSelection(filter.getRange(SearchFilter.ROOMS_KEY))
    }

    // Each observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
    // The mode number tells the observer which source it is watching.
    viewModel.polygonResult.observe(viewLifecycleOwner, RentFilterObserver(this, DEFAULT_MODE))
    viewModel.filterLiveData.observe(viewLifecycleOwner, RentFilterObserver(this, 1))
    viewModel.filterEvents.observe(viewLifecycleOwner,RentFilterObserver(this, 2))
    binding.priceSelector.selectionLiveData.observe(viewLifecycleOwner,RentFilterObserver(this, 3))
    binding.roomsSelector.selectionLiveData.observe(viewLifecycleOwner,RentFilterObserver(this, 4))
  }

  override fun onItemSelected(item: FilterItem) {
    // Toggles the option by its key in the shared filter. A second tap on the same chip flips it
    // back.
    viewModel.toggleOption(item.key())
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val inflate1: RentFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_rent, container, false)
    binding = inflate1
    filterAdapter = FilterAdapter3(requireContext(), this)
    // The flexbox layout wraps chips onto new lines instead of scrolling them in one row.
    binding.filterList.layoutManager = DisplayableFlexbox(context)
    binding.filterList.adapter = filterAdapter
    binding.typesButton.setOnClickListener(RentFilterClickListener(this, 0))
    binding.locationButton.setOnClickListener(RentFilterClickListener(this, 1))
    binding.applyButton.setOnClickListener(RentFilterClickListener(this, 2))
    return binding.root
  }


  companion object {
    /**
     * Mode 0 is used for the polygonResult observer.
     */
    const val DEFAULT_MODE = 0
  }
}

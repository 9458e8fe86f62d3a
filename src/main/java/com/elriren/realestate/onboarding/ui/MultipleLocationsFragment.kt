/*
 * Lets the user build a filter of several locations by moving down a location hierarchy, searching
 * by text and removing chips for chosen locations. onCreateView inflates the layout and wires two
 * lists: chips for the selected locations and a list of locations to browse or pick from
 * suggestions. onActivityCreated runs after it, needs its binding, fetches the view models and
 * registers the observers. State lives in the view models: locationStack is the path taken down
 * the hierarchy, selectedLocations is the result, and the activity-scoped SearchFilterViewModel
 * supplies the starting filter. The fragment passes itself to its adapters, observers and click
 * listeners, and its callbacks only replace those LiveData values.
 */
package com.elriren.realestate.onboarding.ui

import app.di.AnalyticsScreen
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import app.databinding.FragmentMultipleLocationsBinding
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.db.BSRELocation
import com.elriren.realestate.widget.DisplayableFlexbox
import app.observers.BackPressHandler
import components.AskUserInfoViewModel
import app.auction.FilterChipAdapter
import components.LocationsAdapter
import app.auction.MultipleLocationsClickListener
import app.auction.MultipleLocationsObserver
import app.nav.setOnTextChanged
import ab.FilterItem
import javax.inject.Inject
import app.search.LocationsFilter
import search.QuestionsClickListener
import viewmodels.SuggestedLocationsViewModel as FilterClickListener
import viewmodels.MultipleLocationsViewModel
import app.listing.vm.SearchFilterViewModel

class MultipleLocationsFragment : BaseFragment(), AnalyticsScreen,
    AskUserInfoViewModel, BackPressHandler {

  /**
   * Cached suggestions that come back when the search box is cleared; nothing in this class
   * assigns it, and while it is empty, clearing the box leaves the list as it is.
   */
  var suggestedLocations: List<QuestionsClickListener> = emptyList()
  var showDefaultLocations = false

  lateinit var binding: FragmentMultipleLocationsBinding

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  lateinit var viewModel: MultipleLocationsViewModel
  lateinit var filterViewModel: SearchFilterViewModel
  lateinit var suggestedLocationsViewModel: FilterClickListener

  lateinit var filterAdapter: FilterChipAdapter
  lateinit var adapter: LocationsAdapter

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Scoped to this fragment, so its stack and selection go away with it; the other two are
    // scoped to the activity, so every fragment of that activity gets the same instances.
    viewModel = ViewModelProvider(this, viewModelFactory).get(MultipleLocationsViewModel::class.java)
    filterViewModel =
        ViewModelProvider(requireActivity(), viewModelFactory).get(SearchFilterViewModel::class.java)
    suggestedLocationsViewModel =
        ViewModelProvider(requireActivity(), viewModelFactory).get(FilterClickListener::class.java)

    // Carry the current search filter over to this screen's view model.
    filterViewModel.filter.value?.let {
      viewModel.filter.value = it
    }

    binding.txtApply.setTextColor(requireContext().getColor(R.color.transparencia_aplicar))
    // Each MultipleLocationsObserver is built with this fragment and a different index, 0 to 3,
    // one per LiveData source.
    viewModel.locations.observe(viewLifecycleOwner, MultipleLocationsObserver(this, 0))
    // Null when there is no filter or its location is not a LocationsFilter, and then no earlier
    // selection is restored below.
    val locationsFilter = filterViewModel.filter.value?.location as? LocationsFilter

    viewModel.locationStack.observe(viewLifecycleOwner, MultipleLocationsObserver(this, 1))
    binding.etxtSearchInput.setOnTextChanged {
      // Text of one or two characters, such as "ma", matches neither branch, so no search runs and
      // the list stays as it was.
      when {
        it.length >= 3 -> {
          showDefaultLocations = false
          suggestedLocationsViewModel.search(it)
        }
        it.isBlank() && suggestedLocations.isNotEmpty() -> {
          showDefaultLocations = true
          adapter.submitList(suggestedLocations)
        }
      }
    }

    suggestedLocationsViewModel.suggestions.observe(viewLifecycleOwner, MultipleLocationsObserver(this, 2))
    // This value is set before the observer below is attached, and LiveData delivers its latest
    // value to a newly active observer, so the restored selection still reaches it.
    locationsFilter?.locations?.let {
      viewModel.selectedLocations.value = it
    }
    viewModel.selectedLocations.observe(viewLifecycleOwner, MultipleLocationsObserver(this, 3))
  }

  /**
   * Pops one level off the stack per press, for example [A, B] becomes [A] and false is returned;
   * an empty or missing stack is left alone and true is returned.
   */
  override fun onBackPressed(): Boolean {
    val currentFilters = viewModel.locationStack.value ?: emptyList()
    val isEmpty = currentFilters.isEmpty()
    if (!isEmpty) {
      // A new list is built because the LiveData holds a read-only List, and only setting a new
      // value notifies the observers.
      val newOut = currentFilters.toMutableList().apply { removeAt(currentFilters.size - 1) }
      viewModel.locationStack.value = newOut
    }
    return isEmpty
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View? {
    binding = DataBindingUtil.inflate(
        inflater, R.layout.fragment_multiple_locations, container, false)
    binding.toolbarTitle.text = getString(R.string.multiple_location_toolbar)

    filterAdapter = FilterChipAdapter(this)
    binding.rvSelectedLocations.layoutManager = DisplayableFlexbox(context)
    binding.rvSelectedLocations.adapter = filterAdapter

    adapter = LocationsAdapter(this)
    binding.rvLocations.adapter = adapter

    // The apply and back buttons use the same listener class, told apart by index 0 and 1.
    binding.txtApply.setOnClickListener(MultipleLocationsClickListener(this, 0))
    binding.btnBack.setOnClickListener(MultipleLocationsClickListener(this, 1))

    return binding.root
  }

  override fun isFullscreen(): Boolean = false

  /**
   * Clears the search text; if the location is not yet selected, it replaces the current location
   * in the selection with it. For example, with selection [C, K], current C and K.parentId equal
   * to location.id, the list becomes [K, location] and then [location].
   */
  override fun onLocationRemoved(location: BSRELocation) {
    binding.etxtSearchInput.text.clear()
    val alreadySelected = viewModel.selectedLocations.value ?: emptyList()

    if (alreadySelected.contains(location)) {
      return
    }

    // Remove current location
    val toBeSelected = viewModel.currentLocation()?.let { alreadySelected.minus(it) } ?: alreadySelected

    // After this filter, no selected entry has the newly added location as its parent.
    viewModel.selectedLocations.value = toBeSelected.plus(location).filter { it.parentId != location.id }
  }

  override fun onLocationAdded(location: BSRELocation) {
    // A missing stack counts as empty, so the first push gives a one-item stack, and assigning a
    // new list is what notifies the observers.
    val locationsByParent = viewModel.locationStack.value ?: emptyList()
    // Push location onto the navigation stack
    viewModel.locationStack.value = locationsByParent.plus(location)
  }

  /**
   * Finds the chip's location in the selection by id and removes only the first match; an id with
   * no match leaves the selection unchanged.
   */
  override fun onFilterItemRemoved(item: FilterItem) {
    val id = item.id
    val list = viewModel.selectedLocations.value ?: emptyList()
    val locationById = list.find { it.id == id }
    locationById?.let {
      // Remove item from result
      viewModel.selectedLocations.value = list.minus(it)
    }
  }

  companion object {

    const val ZERO = 0
  }
}

package app.listing.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.auction.FilterAdapter3
import app.auction.FilterItemListener
import base.BaseFragment
import app.databinding.ExtendedFiltersBinding
import app.di.AnalyticsScreen
import app.listing.vm.SearchFilterViewModel
import ab.FilterItem
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.widget.DisplayableFlexbox
import dialogs.BundleUtils

/**
 * Filter screen. Its view model is shared with the activity, its filter widgets are bound through
 * data binding, and chip selections go back to the view model through onFilterItemSelected.
 */
class ListFilterFragment : BaseFragment(), AnalyticsScreen, FilterItemListener {

    /**
     * Must be assigned before onActivityCreated runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var binding: ExtendedFiltersBinding

    lateinit var viewModel: SearchFilterViewModel

    lateinit var filterAdapter: FilterAdapter3

    companion object {

        const val NO_POSITION = 0
    }

    /**
     * The destination receives the filter key under "parameter" and the single/multi choice under
     * "multiple", so both key strings must match what it reads.
     */
    fun navigateToListFilterOptions(parameter: String, multiple: Boolean = false) {
        NavHostFragment.findNavController(this).navigate(
            R.id.action_global_to_list_filter_options,
            BundleUtils.createBundle("parameter", parameter, "multiple", multiple)
        )
    }

    /**
     * Runs after onCreateView, so binding is set and viewLifecycleOwner is available. Observers
     * tied to the view lifecycle are dropped when the view is destroyed, and they are registered
     * again for each new view.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to the activity, so every fragment of that activity that asks for
        // SearchFilterViewModel gets this same instance and its filter state.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(
            SearchFilterViewModel::class.java
        )
        viewModel.polygonResult.observe(viewLifecycleOwner, FilterObserver3(this, 0))
        viewModel.filterLiveData.observe(viewLifecycleOwner, FilterObserver3(this, 5))

        viewModel.filterEvents.observe(viewLifecycleOwner, FilterObserver3(this, 6))

        binding.roomsFilter.selection.observe(viewLifecycleOwner, FilterObserver3(this, 7))

        binding.bathroomsFilter.selection.observe(viewLifecycleOwner, FilterObserver3(this, 8))

        binding.parkingFilter.selection.observe(viewLifecycleOwner, FilterObserver3(this, 9))

        binding.guestsFilter.selection.observe(viewLifecycleOwner, FilterObserver3(this, 10))

        binding.amenitiesFilter.selections.observe(viewLifecycleOwner, FilterObserver3(this, 11))

        // The operation type widget is hidden in onCreateView, but its selection is still
        // observed.
        binding.operationTypeFilter.selection.observe(viewLifecycleOwner, FilterObserver3(this, 12))

        binding.propertyTypeFilter.selection.observe(viewLifecycleOwner, FilterObserver3(this, 13))

        binding.publicationDateFilter.selection.observe(viewLifecycleOwner, FilterObserver3(this, 1))

        binding.locationFilter.query.observe(viewLifecycleOwner, FilterObserver3(this, 2))

        binding.priceFilter.range.observe(viewLifecycleOwner, FilterObserver3(this, 3))

        binding.surfaceFilter.range.observe(viewLifecycleOwner, FilterObserver3(this, 4))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_filter_temporary,
            container,
            false
        )

        filterAdapter = FilterAdapter3(requireContext(), this)
        // Flexbox layout lets the filter chips wrap onto several lines.
        binding.filtersList.layoutManager = DisplayableFlexbox(context)
        binding.filtersList.adapter = filterAdapter
        binding.operationTypeFilter.visibility = View.GONE
        binding.operationTypeTitle.visibility = View.GONE
        // Each button gets the same fragment and a different integer, so that integer is all that
        // tells their listeners apart.
        binding.closeButton.setOnClickListener(NavigationClickListener(this, 0))
        binding.applyButton.setOnClickListener(NavigationClickListener(this, 4))
        binding.clearButton.setOnClickListener(NavigationClickListener(this, 5))
        binding.currencyButton.setOnClickListener(NavigationClickListener(this, 6))
        binding.priceOptionsButton.setOnClickListener(NavigationClickListener(this, 7))
        binding.propertyTypeOptionsButton.setOnClickListener(NavigationClickListener(this, 8))
        binding.bedroomsOptionsButton.setOnClickListener(NavigationClickListener(this, 9))
        binding.roomsOptionsButton.setOnClickListener(NavigationClickListener(this, 10))
        binding.guestsOptionsButton.setOnClickListener(NavigationClickListener(this, 11))
        binding.bathroomsOptionsButton.setOnClickListener(NavigationClickListener(this, 12))
        binding.amenitiesOptionsButton.setOnClickListener(NavigationClickListener(this, 1))
        binding.ageOptionsButton.setOnClickListener(NavigationClickListener(this, 2))
        binding.locationFilter.setImgOnClickListener(NavigationClickListener(this, 3))
        return binding.root
    }

    /**
     * Only the option id is forwarded. The view model decides the resulting selection state.
     */
    override fun onFilterItemSelected(item: FilterItem) {
        viewModel.toggleOption(item.getOptionId())
    }
}

/*
 * Hosts the extended search filter screen: it inflates the filter layout, wires each row to a
 * navigation click listener and a chip adapter, then observes both the shared filter view model
 * and the layout's own selector widgets. onCreateView must run before onActivityCreated, because
 * the observers registered there read widgets from binding. Chip taps come back through
 * onFilterItemSelected and toggle the option in the view model. viewModelFactory has to be
 * assigned from outside before onActivityCreated runs, or the lateinit access throws.
 */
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
import viewmodels.ListingViewModel
import ab.FilterItem
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.widget.DisplayableFlexbox
import dialogs.BundleUtils

class ListFilterFragment : BaseFragment(), AnalyticsScreen, FilterItemListener {

    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var binding: ExtendedFiltersBinding

    lateinit var viewModel: SearchFilterViewModel

    lateinit var filterAdapter: FilterAdapter3

    /** The search, to apply the filter to. */
    val listingViewModel: ListingViewModel
        get() = ViewModelProvider(requireActivity(), viewModelFactory)[ListingViewModel::class.java]

    companion object {

        const val NO_POSITION = 0
    }

    /**
     * Opens the options list for one filter parameter; multiple travels in the bundle next to it
     * and defaults to false, so callers that omit it send false.
     */
    fun navigateToListFilterOptions(parameter: String, multiple: Boolean = false) {
        NavHostFragment.findNavController(this).navigate(
            R.id.action_global_to_list_filter_options,
            BundleUtils.createBundle("parameter", parameter, "multiple", multiple)
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to the activity, so every fetch through the activity returns one shared instance
        // and the filter state outlives this fragment's view.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(
            SearchFilterViewModel::class.java
        )
        // Observers are tied to viewLifecycleOwner, so they are removed when the view is destroyed
        // and cannot outlive the binding they read.
        viewModel.polygonResult.observe(viewLifecycleOwner, FilterObserver3(this, 0))
        viewModel.filterLiveData.observe(viewLifecycleOwner, FilterObserver3(this, 5))

        viewModel.filterEvents.observe(viewLifecycleOwner, FilterObserver3(this, 6))

        binding.switchAge.selectionState.observe(viewLifecycleOwner, FilterObserver3(this, 7))

        binding.roomsSelector.selectionLiveData.observe(viewLifecycleOwner, FilterObserver3(this, 8))

        binding.switchPets.selectionState.observe(viewLifecycleOwner, FilterObserver3(this, 9))

        binding.switchMobility.selectionState.observe(viewLifecycleOwner, FilterObserver3(this, 10))

        binding.moneySelector.selectionLiveData.observe(viewLifecycleOwner, FilterObserver3(this, 11))

        binding.bedroomSelector.selectionLiveData.observe(viewLifecycleOwner, FilterObserver3(this, 12))

        binding.bathroomSelector.selectionLiveData.observe(viewLifecycleOwner, FilterObserver3(this, 13))

        binding.garageSelector.selectionLiveData.observe(viewLifecycleOwner, FilterObserver3(this, 1))

        binding.rowKeyword.searchLiveData.observe(viewLifecycleOwner, FilterObserver3(this, 2))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_filter_temporary,
            container,
            false
        )

        // The adapter gets this fragment as its FilterItemListener, which is how chip taps reach
        // onFilterItemSelected.
        filterAdapter = FilterAdapter3(requireContext(), this)
        binding.recyclerFilters.layoutManager = DisplayableFlexbox(context)
        binding.recyclerFilters.adapter = filterAdapter
        // Each row gets the same fragment and a different integer, so that integer is all that
        // tells their listeners apart.
        binding.rowPropertyType.setOnClickListener(NavigationClickListener(this, 0))
        binding.rowAreasPrivativas.setOnClickListener(NavigationClickListener(this, 1))
        binding.rowAreasComuns.setOnClickListener(NavigationClickListener(this, 2))
        // Unlike the other rows, which take a whole-view click listener, the keyword row attaches
        // its listener to its image through a custom setter.
        binding.rowKeyword.setImgOnClickListener(NavigationClickListener(this, 3))
        binding.txtSelectLocation.setOnClickListener(NavigationClickListener(this, 4))
        binding.rowPension.setOnClickListener(NavigationClickListener(this, 5))
        binding.rowGeneral.setOnClickListener(NavigationClickListener(this, 6))
        binding.rowRoomsType.setOnClickListener(NavigationClickListener(this, 7))
        binding.rowServices.setOnClickListener(NavigationClickListener(this, 8))
        binding.rowMultimedia.setOnClickListener(NavigationClickListener(this, 9))
        binding.rowSellerType.setOnClickListener(NavigationClickListener(this, 10))
        binding.rowPublish.setOnClickListener(NavigationClickListener(this, 11))
        binding.rowExterior.setOnClickListener(NavigationClickListener(this, 12))
        return binding.root
    }

    override fun onFilterItemSelected(item: FilterItem) {
        // Relies on viewModel, which is only set in onActivityCreated; the adapter hands over a
        // whole FilterItem, but only its option id is used.
        viewModel.toggleOption(item.getOptionId())
    }
}

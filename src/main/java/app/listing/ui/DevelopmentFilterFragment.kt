/*
 * Runs the filter screen for developments, using the fragment_filter_development layout.
 * onCreateView inflates the binding, fills a flexbox list from FilterAdapter3 and attaches
 * numbered SearchNavClickListener instances to the filter rows. onActivityCreated then gets the
 * activity-scoped SearchFilterViewModel and subscribes numbered FilterStateObserver instances to
 * view-model and selector LiveData. Taps on filter chips return through onFilterSelected and
 * toggle options in the view model. That subscription step reads the binding, so onCreateView has
 * to run before onActivityCreated.
 */
package app.listing.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.di.AnalyticsScreen
import app.auction.FilterAdapter3
import app.auction.FilterItemListener
import app.databinding.SearchFiltersBaseBinding
import app.listing.vm.SearchFilterViewModel
import base.BaseFragment
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.widget.DisplayableFlexbox
import dialogs.BundleUtils
import ab.FilterItem
import javax.inject.Inject

class DevelopmentFilterFragment : BaseFragment(), AnalyticsScreen, FilterItemListener {

    /**
     * This is assigned in onCreateView, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SearchFiltersBaseBinding
    /**
     * The injected factory has to be present by onActivityCreated, where it builds the view model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: SearchFilterViewModel
    lateinit var filterAdapter: FilterAdapter3

    /**
     * This navigates from the given fragment rather than from this one. It passes the parameter
     * name and the multiple flag under the keys "parameter" and "multiple", and multiple is false
     * when omitted.
     */
    fun navigateToFilterOptions(
        fragment: DevelopmentFilterFragment,
        parameter: String,
        multiple: Boolean = false
    ) {
        fragment.findNavController()
            .navigate(
                R.id.action_global_to_list_filter_options,
                BundleUtils.createBundle("parameter", parameter, "multiple", multiple)
            )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Because it uses the activity's viewModelStore, every fragment of this activity that asks
        // for SearchFilterViewModel with this store gets the same instance. Filter state therefore
        // outlives this fragment's view.
        viewModel = ViewModelProvider(
            requireActivity().viewModelStore,
            viewModelFactory
        )[SearchFilterViewModel::class.java]

        // Each number tells FilterStateObserver which source it handles. The numbers 0 to 11 each
        // appear once across these registrations. viewLifecycleOwner ends each subscription when
        // the view is destroyed.
        viewModel.polygonResult.observe(viewLifecycleOwner, FilterStateObserver(this, 0))
        viewModel.filterLiveData.observe(viewLifecycleOwner, FilterStateObserver(this, 3))
        viewModel.filterEvents.observe(viewLifecycleOwner, FilterStateObserver(this, 4))
        binding.areaSelector.selection.observe(viewLifecycleOwner, FilterStateObserver(this, 5))
        binding.condoFeeSelector.selectionLiveData.observe(viewLifecycleOwner, FilterStateObserver(this, 6))
        binding.moneySelector.selectionLiveData.observe(viewLifecycleOwner, FilterStateObserver(this, 7))
        binding.roomsSelector.selectionLiveData.observe(viewLifecycleOwner, FilterStateObserver(this, 8))
        binding.bedroomSelector.selectionLiveData.observe(viewLifecycleOwner, FilterStateObserver(this, 9))
        binding.bathroomSelector.selectionLiveData.observe(viewLifecycleOwner, FilterStateObserver(this, 10))
        binding.switchExclude.selectionState.observe(viewLifecycleOwner, FilterStateObserver(this, 11))
        // Garage and keyword are registered last but use numbers 1 and 2, so the numbers do not
        // follow registration order.
        binding.garageSelector.selectionLiveData.observe(viewLifecycleOwner, FilterStateObserver(this, 1))
        binding.keywordSelector.searchLiveData.observe(viewLifecycleOwner, FilterStateObserver(this, 2))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_filter_development, container, false)
        // The adapter gets this fragment as its FilterItemListener, which is how chip taps reach
        // onFilterSelected.
        filterAdapter = FilterAdapter3(requireContext(),  this)
        binding.recyclerFilters.layoutManager = DisplayableFlexbox(context)
        binding.recyclerFilters.adapter = filterAdapter

        // The rows get indices 0 to 10 in turn, and the keyword selector's image gets 11. Each
        // index is used once.
        binding.rowGeneral.setOnClickListener(SearchNavClickListener(this, 0))
        binding.rowAreasPrivativas.setOnClickListener(SearchNavClickListener(this, 1))
        binding.rowAreasComuns.setOnClickListener(SearchNavClickListener(this, 2))
        binding.rowRoomsType.setOnClickListener(SearchNavClickListener(this, 3))
        binding.rowServices.setOnClickListener(SearchNavClickListener(this, 4))
        binding.rowStatus.setOnClickListener(SearchNavClickListener(this, 5))
        binding.rowMultimedia.setOnClickListener(SearchNavClickListener(this, 6))
        binding.rowSellerType.setOnClickListener(SearchNavClickListener(this, 7))
        binding.rowPublish.setOnClickListener(SearchNavClickListener(this, 8))
        binding.rowExterior.setOnClickListener(SearchNavClickListener(this, 9))
        binding.locationRow.setOnClickListener(SearchNavClickListener(this, 10))
        binding.keywordSelector.setImgOnClickListener(SearchNavClickListener(this, 11))

        return binding.root
    }

    /**
     * Only the item's key is passed on, and the view model tracks whether that option is on.
     * viewModel is lateinit, so a tap before onActivityCreated would throw.
     */
    override fun onFilterSelected(item: FilterItem) {
        viewModel.toggleOption(item.key)
    }

}

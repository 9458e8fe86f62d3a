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
import app.databinding.FiltersBase
import app.di.AnalyticsScreen
import app.listing.vm.SearchFilterViewModel
import base.BaseFragment
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.widget.DisplayableFlexbox
import dialogs.BundleUtils
import ab.FilterItem

/**
 * Each filter row has a numeric id that its click listener and its observer share.
 */
class FilterOptionsFragment : BaseFragment(), AnalyticsScreen, FilterItemListener {
    lateinit var binding: FiltersBase
    /**
     * Must be assigned before onActivityCreated, otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: SearchFilterViewModel
    lateinit var filterAdapter: FilterAdapter3

    /**
     * The destination reads its arguments from the "parameter" and "multiple" keys.
     */
    fun navigateToListFilterOptions(parameter: String, multiple: Boolean = false) {
        NavHostFragment.findNavController(this).navigate(
            R.id.action_global_to_list_filter_options,
            BundleUtils.createBundle("parameter", parameter, "multiple", multiple),
            null,
            null
        )
    }

    /**
     * Runs after onCreateView, so binding is already set here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to the activity, so other fragments of the same activity share this
        // SearchFilterViewModel instance.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(SearchFilterViewModel::class.java)

        // The second argument selects which filter the observer handles
        viewModel.operationTypes.observe(viewLifecycleOwner, HomeObserver(this, 0))
        // Each id must match the FilterClickListener id of the same row in onCreateView. Observers
        // are bound to viewLifecycleOwner, so they are removed when the view is destroyed.
        viewModel.propertyTypes.observe(viewLifecycleOwner, HomeObserver(this, 4))
        viewModel.locations.observe(viewLifecycleOwner, HomeObserver(this, 5))
        binding.filterPrice.selection.observe(viewLifecycleOwner, HomeObserver(this, 6))
        binding.filterSurface.selection.observe(viewLifecycleOwner, HomeObserver(this, 7))
        binding.filterAge.selection.observe(viewLifecycleOwner, HomeObserver(this, 8))
        binding.filterRooms.selection.observe(viewLifecycleOwner, HomeObserver(this, 9))
        binding.filterSuites.selection.observe(viewLifecycleOwner, HomeObserver(this, 10))
        binding.filterBathrooms.selection.observe(viewLifecycleOwner, HomeObserver(this, 11))
        binding.filterParking.selection.observe(viewLifecycleOwner, HomeObserver(this, 12))
        binding.filterBedrooms.selection.observe(viewLifecycleOwner, HomeObserver(this, 1))
        binding.filterToilets.selection.observe(viewLifecycleOwner, HomeObserver(this, 2))
        binding.spinnerCurrency.selection.observe(viewLifecycleOwner, HomeObserver(this, 3))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_filter_auction, container, false)
        filterAdapter = FilterAdapter3(requireContext(), this)
        binding.recyclerFilters.layoutManager = context.let {
            DisplayableFlexbox(it)
        }
        binding.recyclerFilters.adapter = filterAdapter
        // The extra filters and the suites row start hidden.
        binding.layoutExtraFilters.visibility = View.GONE
        binding.filterSuites.visibility = View.GONE

        // The second argument selects which filter the listener handles
        binding.layoutOperationType.setOnClickListener(FilterClickListener(this, 0))
        binding.layoutPropertyType.setOnClickListener(FilterClickListener(this, 4))
        binding.layoutLocation.setOnClickListener(FilterClickListener(this, 5))
        binding.layoutPrice.setOnClickListener(FilterClickListener(this, 6))
        binding.layoutSurface.setOnClickListener(FilterClickListener(this, 7))
        binding.layoutAge.setOnClickListener(FilterClickListener(this, 8))
        binding.layoutRooms.setOnClickListener(FilterClickListener(this, 9))
        binding.layoutSuites.setOnClickListener(FilterClickListener(this, 10))
        binding.layoutBathrooms.setOnClickListener(FilterClickListener(this, 11))
        binding.layoutParking.setOnClickListener(FilterClickListener(this, 12))
        binding.layoutBedrooms.setOnClickListener(FilterClickListener(this, 1))
        binding.layoutToilets.setOnClickListener(FilterClickListener(this, 2))
        binding.spinnerCurrency.setImgOnClickListener(FilterClickListener(this, 3))
        return binding.root
    }

    /**
     * Only the item's key reaches the view model.
     */
    override fun onItemSelected(item: FilterItem) {
        viewModel.selectFilter(item.key)
    }
}

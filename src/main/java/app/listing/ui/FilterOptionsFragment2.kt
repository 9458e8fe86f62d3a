/*
 * Shows an extended search-filter screen and wires its widgets to a SearchFilterViewModel shared
 * through the activity's ViewModelStore. onCreateView inflates the layout and installs a
 * FilterAdapter3 that receives this fragment as its FilterItemListener. It also gives each row a
 * FilterClickListener3 built with this fragment and an integer. onActivityCreated then obtains the
 * view model and registers ListingObserver2 instances, built the same way, on view-model and
 * widget LiveData. Those registrations read binding, so onCreateView must run first, as the
 * fragment lifecycle ensures. openFilterOptions navigates to the option list destination with the
 * parameter to edit.
 */
package app.listing.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import ab.FilterItem
import app.di.AnalyticsScreen
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.widget.DisplayableFlexbox
import dialogs.BundleUtils
import base.BaseFragment
import javax.inject.Inject
import app.auction.FilterAdapter3
import app.auction.FilterItemListener
import app.listing.vm.SearchFilterViewModel
import app.databinding.ExtendedFiltersLayoutBinding

class FilterOptionsFragment2 : BaseFragment(), AnalyticsScreen, FilterItemListener {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ExtendedFiltersLayoutBinding

    /**
     * Must be injected before onActivityCreated, which passes it to ViewModelProvider.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Set only in onActivityCreated, so onFilterItemSelected depends on that having run.
     */
    lateinit var viewModel: SearchFilterViewModel
    lateinit var filterAdapter: FilterAdapter3

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoping to the activity's ViewModelStore rather than the fragment's means other
        // fragments in the same activity that request SearchFilterViewModel this way get this same
        // instance.
        viewModel =
            ViewModelProvider(
                this@FilterOptionsFragment2.requireActivity()
                    .viewModelStore,
                viewModelFactory
            )
                .get(
                    SearchFilterViewModel::class.java
                )
        // Observers are tied to viewLifecycleOwner, so they are removed when the view is destroyed
        // and a recreated view does not pile up duplicates; each integer from 0 to 11 is passed
        // once across these registrations.
        viewModel.polygonResult.observe(
            viewLifecycleOwner,
            ListingObserver2(this, 0)
        )
        viewModel.filterLiveData.observe(
            viewLifecycleOwner,
            ListingObserver2(this, 3)
        )
        viewModel.filterEvents.observe(
            viewLifecycleOwner,
            ListingObserver2(this, 4)
        )
        binding.areaSelector.selection.observe(
            viewLifecycleOwner,
            ListingObserver2(this, 5)
        )
        binding.condoFeeSelector.selectionLiveData.observe(
            viewLifecycleOwner,
            ListingObserver2(this, 6)
        )
        binding.moneySelector.selectionLiveData.observe(
            viewLifecycleOwner,
            ListingObserver2(this, 7)
        )
        binding.fourthButtonSelector.selectionLiveData.observe(
            viewLifecycleOwner,
            ListingObserver2(this, 8)
        )
        binding.secondButtonSelector.selectionLiveData.observe(
            viewLifecycleOwner,
            ListingObserver2(this, 9)
        )
        binding.firstButtonSelector.selectionLiveData.observe(
            viewLifecycleOwner,
            ListingObserver2(this, 10)
        )
        binding.switchSelection.selectionState.observe(
            viewLifecycleOwner,
            ListingObserver2(this, 11)
        )
        binding.thirdButtonSelector.selectionLiveData.observe(
            viewLifecycleOwner,
            ListingObserver2(this, 1)
        )
        binding.keywordSelector.searchLiveData.observe(
            viewLifecycleOwner,
            ListingObserver2(this, 2)
        )
    }

    override fun onFilterItemSelected(
        item: FilterItem
    ) {
        // Passes the selected item's option value to the shared view model to toggle.
        viewModel.toggleOption(item.optionValue())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_filter_traspaso,
                container,
                false
            )
        filterAdapter = FilterAdapter3(
            requireContext(),
            this
        )
        binding.filtersRecycler.layoutManager =
            DisplayableFlexbox(context)
        binding.filtersRecycler.adapter =
            filterAdapter
        // Each row gets its own FilterClickListener3 holding this fragment and an integer; the
        // values 0 to 10 are each used once across these listeners.
        binding.fifthRowSelection.setOnClickListener(
            FilterClickListener3(
                this,
                0
            )
        )
        binding.layoutLocation.setOnClickListener(
            FilterClickListener3(
                this,
                2
            )
        )
        binding.thirdRowSelection.setOnClickListener(
            FilterClickListener3(
                this,
                3
            )
        )
        binding.seventhRowSelection.setOnClickListener(
            FilterClickListener3(
                this,
                4
            )
        )
        binding.ninthRowSelection.setOnClickListener(
            FilterClickListener3(
                this,
                5
            )
        )
        binding.firstRowSelection.setOnClickListener(
            FilterClickListener3(
                this,
                6
            )
        )
        binding.fourthRowSelection.setOnClickListener(
            FilterClickListener3(
                this,
                7
            )
        )
        binding.eighthRowSelection.setOnClickListener(
            FilterClickListener3(
                this,
                8
            )
        )
        binding.sixthRowSelection.setOnClickListener(
            FilterClickListener3(
                this,
                9
            )
        )
        binding.secondRowSelection.setOnClickListener(
            FilterClickListener3(
                this,
                10
            )
        )
        binding.keywordSelector.setImgOnClickListener(
            FilterClickListener3(
                this,
                1
            )
        )
        return binding.root
    }

    /**
     * Navigates by a global action ID, with no NavOptions and no navigator extras, and the
     * arguments bundle carries the keys parameter and multiple.
     */
    fun openFilterOptions(
        parameter: String,
        multiple: Boolean = false
    ) {
        val args = BundleUtils.createBundle(
            "parameter",
            parameter,
            "multiple",
            multiple
        )
        NavHostFragment.findNavController(this)
            .navigate(
                R.id.action_global_to_list_filter_options,
                args,
                null,
                null
            )
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }
}

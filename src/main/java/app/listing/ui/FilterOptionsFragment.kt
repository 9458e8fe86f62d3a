/*
 * Shows the search filter screen and keeps it in step with a SearchFilterViewModel shared through
 * the activity. onCreateView inflates the layout and sets up the filter chip list. It also gives
 * each row a FilterClickListener with its own index. onActivityCreated then fetches the view model
 * and attaches a HomeObserver, each with its own index, to every view model and widget LiveData.
 * viewModelFactory must be assigned before onActivityCreated, and the binding must exist by then,
 * because the observers read its widgets. Chip selections come back through onItemSelected and
 * toggle options in the view model. navigateToListFilterOptions opens the option list for one
 * parameter.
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
import app.databinding.FiltersBase
import app.di.AnalyticsScreen
import app.listing.vm.SearchFilterViewModel
import base.BaseFragment
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.widget.DisplayableFlexbox
import dialogs.BundleUtils
import ab.FilterItem

class FilterOptionsFragment : BaseFragment(), AnalyticsScreen, FilterItemListener {
    lateinit var binding: FiltersBase
    /**
     * Must be assigned before onActivityCreated runs; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Set in onActivityCreated, so onItemSelected depends on that having run first.
     */
    lateinit var viewModel: SearchFilterViewModel
    lateinit var filterAdapter: FilterAdapter3

    /**
     * Passes the parameter name and the multiple flag under the keys "parameter" and "multiple";
     * multiple defaults to false.
     */
    fun navigateToListFilterOptions(parameter: String, multiple: Boolean = false) {
        NavHostFragment.findNavController(this).navigate(
            R.id.action_global_to_list_filter_options,
            BundleUtils.createBundle("parameter", parameter, "multiple", multiple),
            null,
            null
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoping to the activity gives this fragment the same instance as any other fragment of
        // that activity asking for this class.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(SearchFilterViewModel::class.java)

        // The second argument selects which source the observer handles and must match its cases.
        // Observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed.
        viewModel.polygonResult.observe(viewLifecycleOwner, HomeObserver(this, 0))
        // The view model sources take indices 0, 4 and 5, and the widget sources below take the
        // rest, so each index from 0 to 12 is used exactly once.
        viewModel.filterEvents.observe(viewLifecycleOwner, HomeObserver(this, 4))
        viewModel.filterLiveData.observe(viewLifecycleOwner, HomeObserver(this, 5))
        binding.creditSwitch.selectionState.observe(viewLifecycleOwner, HomeObserver(this, 1))
        binding.garageSelector.selectionLiveData.observe(viewLifecycleOwner, HomeObserver(this, 2))
        binding.keywordSelector.searchLiveData.observe(viewLifecycleOwner, HomeObserver(this, 3))
        binding.areaSelector.selection.observe(viewLifecycleOwner, HomeObserver(this, 6))
        binding.expensesInput.selectionLiveData.observe(viewLifecycleOwner, HomeObserver(this, 7))
        binding.moneySelector.selectionLiveData.observe(viewLifecycleOwner, HomeObserver(this, 8))
        binding.roomsSelector.selectionLiveData.observe(viewLifecycleOwner, HomeObserver(this, 9))
        binding.bedroomSelector.selectionLiveData.observe(viewLifecycleOwner, HomeObserver(this, 10))
        binding.bathroomSelector.selectionLiveData.observe(viewLifecycleOwner, HomeObserver(this, 11))
        binding.excludeUnderDevelopSwitch.selectionState.observe(viewLifecycleOwner, HomeObserver(this, 12))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the returned root is added to the container by the
        // fragment manager.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_filter_auction, container, false)
        // The fragment serves as the adapter's FilterItemListener, so chip selections in the list
        // reach onItemSelected.
        filterAdapter = FilterAdapter3(requireContext(), this)
        binding.filtersRecycler.layoutManager = context.let {
            DisplayableFlexbox(it)
        }
        binding.filtersRecycler.adapter = filterAdapter
        // The mortgage switches start hidden.
        binding.allowMortgageGroup.visibility = View.GONE

        // The second argument selects the row's destination in FilterClickListener.
        binding.propertyTypeRow.setOnClickListener(FilterClickListener(this, 0))
        // Indices 0 to 12 each go to exactly one row, with none repeated.
        binding.privateAreasRow.setOnClickListener(FilterClickListener(this, 1))
        binding.commonAreasRow.setOnClickListener(FilterClickListener(this, 2))
        binding.keywordSelector.setImgOnClickListener(FilterClickListener(this, 3))
        binding.locationLayout.setOnClickListener(FilterClickListener(this, 4))
        binding.generalRow.setOnClickListener(FilterClickListener(this, 5))
        binding.roomsTypeRow.setOnClickListener(FilterClickListener(this, 6))
        binding.servicesRow.setOnClickListener(FilterClickListener(this, 7))
        binding.antiqueRow.setOnClickListener(FilterClickListener(this, 8))
        binding.multimediaRow.setOnClickListener(FilterClickListener(this, 9))
        binding.sellerTypeRow.setOnClickListener(FilterClickListener(this, 10))
        binding.publishRow.setOnClickListener(FilterClickListener(this, 11))
        binding.exteriorRow.setOnClickListener(FilterClickListener(this, 12))
        return binding.root
    }

    override fun onItemSelected(item: FilterItem) {
        // Only the item's key is passed on; what toggling changes is left to the view model.
        viewModel.toggleOption(item.key)
    }
}

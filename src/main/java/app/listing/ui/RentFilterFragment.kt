/*
 * Rental search filter screen whose state lives in an activity-scoped SearchFilterViewModel.
 * onCreateView inflates the layout, sets up the filter item list and wires each row to a
 * navigation destination. onActivityCreated runs after it, so the binding already exists; it
 * fetches the view model, copies the current rental filter into the range selectors once, and then
 * observes the view model and the selectors. Items picked in the list come back through
 * onItemSelected, which toggles the matching option in the view model.
 */
package app.listing.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import app.auction.FilterAdapter3
import app.auction.FilterItemListener
import base.BaseFragment
import app.databinding.FiltersBinding2 as FragmentFilterRentBinding
import app.di.AnalyticsScreen
import ab.FilterItem
import app.listing.vm.SearchFilterViewModel
import app.search.SearchFilter
import com.elriren.realestate.MainActivity
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.common.vo.ListingType
import com.elriren.realestate.widget.DisplayableFlexbox
import dialogs.BundleUtils

class RentFilterFragment : BaseFragment(), AnalyticsScreen, FilterItemListener {

    lateinit var binding: FragmentFilterRentBinding
    /**
     * Must be assigned before onActivityCreated runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel : SearchFilterViewModel
    lateinit var filterAdapter: FilterAdapter3

    companion object {
        /**
         * Opens the shared option list for one filter parameter; multiple defaults to false,
         * unlike the keyword picker below, which passes true.
         */
        fun navigateToFilterOptions(fragment: RentFilterFragment, parameter: String, multiple: Boolean = false) {
                NavHostFragment.findNavController(fragment).navigate(R.id.action_global_to_list_filter_options,
                    BundleUtils.createBundle("parameter", parameter, "multiple", multiple)
                )
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scoped to the activity, so this screen and other fragments of the same activity that use
        // this provider share one filter state, and that state outlives this fragment.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(SearchFilterViewModel::class.java)

        viewModel.polygonResult.observe(viewLifecycleOwner, Observer {
            polygons ->
                println()
        })

        // This is a one-time synchronous read: selectors are seeded only if a filter already
        // exists and its type is FOR_RENT. A filter of another type leaves them at their defaults.
        viewModel.filterLiveData.value?.let {
            if (it.searchType == ListingType.FOR_RENT) {
                binding.moneySelector.setSelection(it.getPriceFilter())
                binding.roomsSelector.setSelection(it.getRange(SearchFilter.ROOMS_KEY))
                binding.bedroomSelector.setSelection(it.getRange("bedroom"))
                binding.bathroomSelector.setSelection(it.getRange("bathroom"))
                binding.garageSelector.setSelection(it.getRange("garage"))
            }
        }


        // Observers bound to viewLifecycleOwner are removed when the view is destroyed, so a
        // recreated view does not stack duplicates.
        viewModel.filterLiveData.observe(viewLifecycleOwner, Observer {
            (activity as MainActivity).updateSelectedItems(it.items)
            val count = it.count()
            // Example: 3 active filters give the filters string followed by " (3)"; with 0 the
            // title keeps a trailing space.
            val selectedCount = if (count > 0) "($count)" else ""
            val title = "${getString(R.string.filters)} $selectedCount"
            binding.appbar.title = title
        })

        // One observer class serves every other source; the kind names the source.
        viewModel.polygonResult.observe(viewLifecycleOwner, FilterObserver2(this, 0))
        viewModel.filterLiveData.observe(viewLifecycleOwner, FilterObserver2(this, 4))
        viewModel.filterEvents.observe(viewLifecycleOwner, FilterObserver2(this, 5))
        binding.garageSelector.selectionLiveData.observe(viewLifecycleOwner, FilterObserver2(this, 1))
        binding.keywordSelector.searchLiveData.observe(viewLifecycleOwner, FilterObserver2(this, 2))
        binding.areaSelector.selection.observe(viewLifecycleOwner, FilterObserver2(this, 6))
        binding.condoFeeSelector.selectionLiveData.observe(viewLifecycleOwner, FilterObserver2(this, 7))
        binding.moneySelector.selectionLiveData.observe(viewLifecycleOwner, FilterObserver2(this, 8))
        binding.roomsSelector.selectionLiveData.observe(viewLifecycleOwner, FilterObserver2(this, 9))
        binding.bedroomSelector.selectionLiveData.observe(viewLifecycleOwner, FilterObserver2(this, 10))
        binding.bathroomSelector.selectionLiveData.observe(viewLifecycleOwner, FilterObserver2(this, 11))
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_filter_rent, container, false)

        filterAdapter = FilterAdapter3(requireContext(),this)

        binding.recyclerFilters.layoutManager = DisplayableFlexbox(context)
        binding.recyclerFilters.adapter = filterAdapter
        // Only hidden, not removed: onActivityCreated still seeds and observes this selector.
        binding.bedroomSelector.visibility = View.GONE

        binding.propertyTypeRow.setOnClickListener {
            // Each row click below opens one filter section through the activity's NavController;
            // the destination is chosen only by the action id.
            requireActivity().findNavController(R.id.nav_host_fragment).navigate(R.id.action_listing_to_parent_category)
        }

        binding.locationLayout.setOnClickListener {
            // Unlike the other rows, this uses a raw fragment transaction into the navigation
            // container; addToBackStack lets Back return to this screen.
            val ft = requireActivity().supportFragmentManager.beginTransaction()
            ft.replace(R.id.navigation, LocationFilterFragment()).addToBackStack(null).commit()
        }

        binding.generalRow.setOnClickListener {
            requireActivity().findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_to_basic_features)
        }

        binding.roomsTypeRow.setOnClickListener {
            requireActivity().findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_to_rooms_types)
        }

        binding.servicesRow.setOnClickListener {
            requireActivity().findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_to_services)
        }

        binding.antiqueRow.setOnClickListener {
            requireActivity().findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_to_antique)
        }

        binding.multimediaRow.setOnClickListener {
            requireActivity().findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_to_multimedia)
        }

        binding.sellerTypeRow.setOnClickListener {
            requireActivity().findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_to_fullfilment)
        }

        binding.publishRow.setOnClickListener {
            requireActivity().findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_to_publish)
        }

        binding.exteriorRow.setOnClickListener {
            requireActivity().findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_to_exterior)
        }

        binding.keywordSelector.setImgOnClickListener {
            // Keyword options open with multiple set to true under PARAMETER_KEY_EXTRA, a
            // different key from the "parameter" key used by navigateToFilterOptions.
            requireActivity().findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_to_list_filter_options_multiple,
                BundleUtils.createBundle(BaseFragment.PARAMETER_KEY_EXTRA, SearchFilter.KEYWORD_KEY, "multiple", true)
            )
        }

        binding.areasPrivativasRow.setOnClickListener {
            requireActivity().findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_to_private_areas)
        }

        binding.areasComunsRow.setOnClickListener {
            requireActivity().findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_to_common_areas)
        }

        return binding.root
    }

    override fun onItemSelected(item: FilterItem) {
        // Only the item's param value reaches the view model, so two items with the same value
        // toggle the same option.
        viewModel.toggleOption(item.getParamValue())
    }
}

/*
 * Lets the user set sale-search filters: a price selector, a rooms selector, a switch that
 * excludes under-development listings, a group of remates chips and a flexbox list of option
 * items. onCreateView builds the views and click listeners. onActivityCreated runs after it: it
 * fetches the activity-scoped view models, restores the selectors from a stored sale filter and
 * registers observers tied to the view lifecycle. Picking an option item toggles that option in
 * SearchFilterViewModel, while checking a chip only restyles the three remates chips.
 */
package app.auction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import app.databinding.SearchFiltersLayoutBinding
import app.di.AnalyticsScreen
import ab.FilterItem
import app.listing.ui.SwitchBinder
import viewmodels.ListingViewModel
import app.listing.vm.SearchFilterViewModel
import app.search.SearchFilter
import com.google.android.material.chip.Chip
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.common.vo.ListingType
import com.elriren.realestate.widget.DisplayableFlexbox
import javax.inject.Inject

/**
 * Also acts as the FilterItemListener handed to FilterAdapter3, so taps on list items come back to
 * onFilterItemSelected.
 */
class BuyFilterFragment :
    BaseFragment(), AnalyticsScreen, FilterItemListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: SearchFilterViewModel

    lateinit var filterViewModel: ListingViewModel

    lateinit var binding: SearchFiltersLayoutBinding

    lateinit var filterAdapter: FilterAdapter3

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_buy, container, false)

        val context = requireContext()

        filterAdapter = FilterAdapter3(context, this)
        binding.filtersRecycler.layoutManager = DisplayableFlexbox(this.context)
        binding.filtersRecycler.adapter = filterAdapter

        // Every clickable view gets the same listener class, built with this fragment and its own
        // index from 0 to 5; rootLayout and searchButton share that class with the chips.
        binding.allRematesChip.setOnClickListener(FilterChipClickListener(this, 0))
        binding.excludeRematesChip.setOnClickListener(FilterChipClickListener(this, 1))
        binding.onlyRematesChip.setOnClickListener(FilterChipClickListener(this, 2))
        binding.propertyTypeRow.setOnClickListener(FilterChipClickListener(this, 3))
        binding.rootLayout.setOnClickListener(FilterChipClickListener(this, 4))
        binding.searchButton.setOnClickListener(FilterChipClickListener(this, 5))

        binding.allowMortgageGroup.visibility = View.GONE

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Both models are scoped to the activity, so the filter state is shared with other screens
        // of that activity and outlives this view being rebuilt. They must exist before the
        // restore step and the observers below use them.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(SearchFilterViewModel::class.java)

        filterViewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(ListingViewModel::class.java)

        // restore the selectors only when the current filter is a sale search
        val filter: SearchFilter? = viewModel.filterLiveData.value
        // A null filter, or a filter of another type such as a rent search, leaves the selectors
        // at their layout defaults.
        if (filter != null && filter.searchType == ListingType.FOR_SALE) {
            binding.moneySelector.setSelection(filter.priceFilter)
            binding.roomsSelector.setSelection(filter.getRange(SearchFilter.ROOMS_KEY))
            SwitchBinder.applySelection(filter.parameters, "ages.from", "0", binding.excludeUnderDevelopSwitch)
        }

        // Every observer uses viewLifecycleOwner, so it stops when the view is destroyed, and a
        // rebuilt view does not pile up duplicate observers on the same long-lived models.
        viewModel.polygonResult.observe(viewLifecycleOwner, BuyFilterObserver(this, 0))
        viewModel.filterLiveData.observe(viewLifecycleOwner, BuyFilterObserver(this, 1))
        viewModel.filterEvents.observe(viewLifecycleOwner, BuyFilterObserver(this, 2))

        binding.moneySelector.selectionLiveData.observe(viewLifecycleOwner, BuyFilterObserver(this, 3))
        binding.roomsSelector.selectionLiveData.observe(viewLifecycleOwner, BuyFilterObserver(this, 4))
        binding.allowMortgageSwitch.selectionState.observe(viewLifecycleOwner, BuyFilterObserver(this, 5))
        binding.excludeUnderDevelopSwitch.selectionState.observe(viewLifecycleOwner, BuyFilterObserver(this, 6))

        // findViewById returns null when no chip is checked or the id is not in the group; the
        // safe call then skips restyling.
        binding.filtersChipGroup.setOnCheckedChangeListener { group, checkedId ->
            group.findViewById<Chip>(checkedId)?.let { onRematesChipChecked(it) }
        }
    }

    /**
     * Only the item's option id reaches the view model; the FilterItem itself is not kept.
     */
    override fun onFilterItemSelected(item: FilterItem) {
        viewModel.toggleOption(item.getOptionId())
    }

    /**
     * The selected chip gets the primary colour and the selected text style, and the other two are
     * reset to white, so exactly one of the three stays highlighted after each check.
     */
    fun styleChips(selected: Chip, nonSelectedOne: Chip, nonSelectedTwo: Chip) {
        selected.setTextAppearanceResource(R.style.ChipTextStyle_Selected)
        selected.setChipBackgroundColorResource(R.color.colorPrimary)
        nonSelectedOne.setTextAppearanceResource(R.style.ChipTextStyle_Unselected)
        nonSelectedOne.setChipBackgroundColorResource(R.color.white)
        nonSelectedTwo.setTextAppearanceResource(R.style.ChipTextStyle_Unselected)
        nonSelectedTwo.setChipBackgroundColorResource(R.color.white)
    }

    /**
     * Compares by view identity against the three remates chips; any other chip matches no branch
     * and nothing changes.
     */
    fun onRematesChipChecked(checkedChipId: Chip) {
        when {
            checkedChipId == binding.onlyRematesChip -> styleChips(binding.onlyRematesChip, binding.allRematesChip, binding.excludeRematesChip)
            checkedChipId == binding.allRematesChip -> styleChips(binding.allRematesChip, binding.onlyRematesChip, binding.excludeRematesChip)
            checkedChipId == binding.excludeRematesChip -> styleChips(binding.excludeRematesChip, binding.allRematesChip, binding.onlyRematesChip)
        }
    }

    companion object {
        const val DEFAULT_ID: Int = 0
    }
}

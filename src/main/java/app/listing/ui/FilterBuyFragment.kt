/*
 * Shows the buy-search filter screen and keeps its controls in step with an activity-scoped
 * SearchFilterViewModel. onCreateView inflates the layout, sets up the filter list and sends each
 * row and chip click to a CategoryClickListener. onActivityCreated then gets the view model and
 * observes both its streams and each selector widget. Items picked in the list toggle options in
 * the view model, and the three remates chips restyle themselves and rewrite the publisher tag
 * sets of the current filter. onCreateView must run first, because the observers read the lateinit
 * binding.
 */
package app.listing.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.chip.Chip
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.widget.DisplayableFlexbox
import app.auction.FilterAdapter3
import app.auction.FilterItemListener
import base.BaseFragment
import app.databinding.FiltersBaseBinding as FragmentFilterBuyBinding
import app.di.AnalyticsScreen
import app.listing.vm.SearchFilterViewModel
import ab.FilterItem
import javax.inject.Inject

class FilterBuyFragment : BaseFragment(), AnalyticsScreen, FilterItemListener {
    lateinit var binding: FragmentFilterBuyBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: SearchFilterViewModel

    lateinit var filterAdapter: FilterAdapter3

    /**
     * Opens the shared filter-options destination through a global action, passing the parameter
     * name and whether several values may be chosen; multiple is false unless the caller sets it.
     */
    fun navigateToFilterOptions(parameter: String, multiple: Boolean = false) {
        findNavController().navigate(
            R.id.action_global_to_list_filter_options,
            bundleOf(
                "parameter" to parameter,
                "multiple" to multiple
            )
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoping to requireActivity() returns the instance held in the activity's store, so other
        // fragments that take it from there share the same filter state.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(SearchFilterViewModel::class.java)

        // On each polygonResult emission, the mortgage group's visibility is recomputed from
        // isShowComercialEnabled; the group stays hidden from onCreateView until an emission
        // arrives.
        viewModel.polygonResult.observe(viewLifecycleOwner) { selectedFilters ->
            binding.groupAllowMortgage.isVisible = viewModel.isShowComercialEnabled()
        }

        // One observer class serves every other source; the kind names the source.
        viewModel.polygonResult.observe(viewLifecycleOwner, ViewModelObserver2(this, 0))
        viewModel.filterLiveData.observe(viewLifecycleOwner, ViewModelObserver2(this, 4))
        viewModel.filterEvents.observe(viewLifecycleOwner, ViewModelObserver2(this, 5))
        viewModel.filterLiveData.observe(viewLifecycleOwner, ViewModelObserver2(this, 6))
        // From here on the sources are LiveData exposed by the binding's widgets rather than by
        // the view model, tied to the view lifecycle so they stop with the view.
        binding.switchCredit.selectionState.observe(viewLifecycleOwner, ViewModelObserver2(this, 1))
        binding.garageSelector.selectionLiveData.observe(viewLifecycleOwner, ViewModelObserver2(this, 2))
        binding.rowKeyword.searchLiveData.observe(viewLifecycleOwner, ViewModelObserver2(this, 3))
        binding.areaSelector.selection.observe(viewLifecycleOwner, ViewModelObserver2(this, 7))
        binding.expensesInput.selectionLiveData.observe(viewLifecycleOwner, ViewModelObserver2(this, 8))
        binding.moneySelector.selectionLiveData.observe(viewLifecycleOwner, ViewModelObserver2(this, 9))
        binding.roomsSelector.selectionLiveData.observe(viewLifecycleOwner, ViewModelObserver2(this, 10))
        binding.bedroomSelector.selectionLiveData.observe(viewLifecycleOwner, ViewModelObserver2(this, 11))
        binding.bathroomSelector.selectionLiveData.observe(viewLifecycleOwner, ViewModelObserver2(this, 12))
        binding.switchExcludeUnderDevelop.selectionState.observe(viewLifecycleOwner, ViewModelObserver2(this, 13))

        // findViewById returns null when checkedId matches no chip, for example View.NO_ID after
        // the selection is cleared, and then neither step runs.
        binding.rematesChipGroup.setOnCheckedChangeListener { group, checkedId ->
            // Manejo de selección de Chips
            group.findViewById<Chip>(checkedId)?.let { onRematesChipChecked(it) }
            // Styling runs before the filter update, and applyRematesChip does nothing while
            // filterLiveData has no value.
            group.findViewById<Chip>(checkedId)?.let { applyRematesChip(it) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment returns the root view and the framework adds
        // it to the container.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_filter_buy, container, false)
        // Passing this as the FilterItemListener routes list selections back through
        // onFilterItemSelected.
        filterAdapter = FilterAdapter3(requireContext(), this)

        // Inicializar el RecyclerView
        binding.recyclerFilters.apply {
            layoutManager = DisplayableFlexbox(this@FilterBuyFragment.context)
            adapter = filterAdapter
        }

        binding.groupAllowMortgage.isVisible = false

        // Nothing in this fragment makes the bedroom selector visible again.
        binding.bedroomSelector.isVisible = false

        // Agregar listeners para los Chips
        binding.allRematesChip.setOnClickListener {
            // Each click builds a new CategoryClickListener whose second argument differs per
            // view; the numbers do not follow the order of the calls here (0, 7, 8, 9 to 15, then
            // 1 to 6).
            CategoryClickListener(this, 0).onClick(it)
        }

        binding.excludeRematesChip.setOnClickListener {
            CategoryClickListener(this, 7).onClick(it)
        }

        binding.onlyRematesChip.setOnClickListener {
            CategoryClickListener(this, 8).onClick(it)
        }

        // Listeners para las filas de los filtros
        binding.rowPropertyType.setOnClickListener {
            CategoryClickListener(this, 9).onClick(it)
        }

        binding.rootLayout.setOnClickListener {
            CategoryClickListener(this, 10).onClick(it)
        }

        binding.rowGeneral.setOnClickListener {
            CategoryClickListener(this, 11).onClick(it)
        }

        binding.rowRoomsType.setOnClickListener {
            CategoryClickListener(this, 12).onClick(it)
        }

        binding.rowServices.setOnClickListener {
            CategoryClickListener(this, 13).onClick(it)
        }

        binding.rowAntique.setOnClickListener {
            CategoryClickListener(this, 14).onClick(it)
        }

        binding.rowMultimedia.setOnClickListener {
            CategoryClickListener(this, 15).onClick(it)
        }

        binding.rowSellerType.setOnClickListener {
            CategoryClickListener(this, 1).onClick(it)
        }

        binding.rowPublish.setOnClickListener {
            CategoryClickListener(this, 2).onClick(it)
        }

        binding.rowExterior.setOnClickListener {
            CategoryClickListener(this, 3).onClick(it)
        }

        binding.rowAreasPrivativas.setOnClickListener {
            CategoryClickListener(this, 4).onClick(it)
        }

        binding.rowAreasComuns.setOnClickListener {
            CategoryClickListener(this, 5).onClick(it)
        }

        binding.rowKeyword.setImgOnClickListener {
            CategoryClickListener(this, 6).onClick(it)
        }

        return binding.root
    }

    override fun onFilterItemSelected(item: FilterItem) {
        // Only the item's key reaches the view model, and toggleOption turns that key on or off.
        viewModel.toggleOption(item.key)
    }

    /**
     * Gives one chip the selected look and the other two the unselected look, so passing all three
     * leaves no chip with a stale style.
     */
    fun updateChipStyles(
        selectedChip: Chip,
        unselectedChip1: Chip,
        unselectedChip2: Chip
    ) {
        // Configurar los estilos del Chip seleccionado
        selectedChip.setTextAppearanceResource(R.style.ChipTextStyle_Selected)
        selectedChip.setChipBackgroundColorResource(R.color.colorPrimary)
        // Configurar los estilos de los Chips no seleccionados
        unselectedChip1.setTextAppearanceResource(R.style.ChipTextStyle_Unselected)
        unselectedChip1.setChipBackgroundColorResource(R.color.white)
        unselectedChip2.setTextAppearanceResource(R.style.ChipTextStyle_Unselected)
        unselectedChip2.setChipBackgroundColorResource(R.color.white)
    }

    /**
     * Remates (publisher tag 50000293): "only" keeps postings whose publisher has the tag,
     * "exclude" those whose publisher lacks it, "all" drops the condition.
     */
    private fun applyRematesChip(chip: Chip) {
        val filter = viewModel.filterLiveData.value ?: return
        // Chips are compared against the binding's three chips, and any other chip returns without
        // touching the filter.
        val updated = when (chip) {
            binding.onlyRematesChip -> filter.withPublisherContainedTag(REMATES_TAG)
            binding.excludeRematesChip -> filter.withPublisherUncontainedTag(REMATES_TAG)
            // Example: if the tag is in publisherContainedTags, choosing all removes it there and
            // from publisherUncontainedTags, so neither set limits the results by it.
            binding.allRematesChip -> filter.copy(
                publisherContainedTags = filter.publisherContainedTags - REMATES_TAG,
                publisherUncontainedTags = filter.publisherUncontainedTags - REMATES_TAG
            )
            else -> return
        }
        // setFilter runs only when the result differs from the current filter by equals; choosing
        // all when neither set holds the tag leaves both sets unchanged.
        if (updated != filter) viewModel.setFilter(updated)
    }

    private companion object {
        const val REMATES_TAG = "50000293"
    }

    /**
     * Works out which remates chip was checked and which two were not, then restyles all three in
     * one call.
     */
    fun onRematesChipChecked(checkedChip: Chip) {
        // Determinar qué Chip fue seleccionado
        val selectedChip: Chip
        val unselectedChip1: Chip
        val unselectedChip2: Chip

        when (checkedChip) {
            binding.onlyRematesChip -> {
                selectedChip = binding.onlyRematesChip
                unselectedChip1 = binding.allRematesChip
                unselectedChip2 = binding.excludeRematesChip
            }
            binding.allRematesChip -> {
                selectedChip = binding.allRematesChip
                unselectedChip1 = binding.onlyRematesChip
                unselectedChip2 = binding.excludeRematesChip
            }
            binding.excludeRematesChip -> {
                selectedChip = binding.excludeRematesChip
                unselectedChip1 = binding.allRematesChip
                unselectedChip2 = binding.onlyRematesChip
            }
            else -> return  // En caso de que no coincida con ningún Chip, salimos de la función
        }

        // Actualizar los estilos
        updateChipStyles(selectedChip, unselectedChip1, unselectedChip2)
    }
}

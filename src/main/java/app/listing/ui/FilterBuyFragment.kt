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
import app.databinding.FragmentFilterBuyBinding
import app.di.AnalyticsScreen
import app.listing.vm.SearchFilterViewModel
import ab.FilterItem
import javax.inject.Inject

/**
 * Filter screen for buying. Each control forwards its changes to the shared SearchFilterViewModel,
 * and the recycler shows the current selection as chips. Taps on adapter items come back through
 * FilterItemListener.
 */
class FilterBuyFragment : BaseFragment(), AnalyticsScreen, FilterItemListener {
    lateinit var binding: FragmentFilterBuyBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: SearchFilterViewModel

    lateinit var filterAdapter: FilterAdapter3

    /**
     * The keys "parameter" and "multiple" must match what the options destination reads. When
     * multiple is left out it defaults to false, meaning single selection.
     */
    private fun navigateToFilterOptions(parameter: String, multiple: Boolean = false) {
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
        // The view model is scoped to the activity, so every fragment of that activity sees the
        // same filter state. It must be set before the observers below read it.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(SearchFilterViewModel::class.java)

        // The mortgage group's visibility is recomputed on every polygonResult emission. Until the
        // first one arrives it stays hidden, as set in onCreateView.
        viewModel.polygonResult.observe(viewLifecycleOwner) { selectedFilters ->
            binding.groupAllowMortgage.isVisible = viewModel.isShowComercialEnabled()
        }

        // Check and range changes both resubmit the full selected list, and the differ works out
        // what changed. All other events are ignored.
        viewModel.filterEvents.observe(viewLifecycleOwner) { event ->
            when (event) {
                is SearchFilterViewModel.FilterChangeEvent.CheckChangeEvent -> {
                    filterAdapter.differ.submitList(viewModel.getSelectedList())
                }
                is SearchFilterViewModel.FilterChangeEvent.RangeChangeEvent -> {
                    filterAdapter.differ.submitList(viewModel.getSelectedList())
                }
                else -> {}
            }
        }

        viewModel.filterLiveData.observe(viewLifecycleOwner) { MultiSelectionRangeItem ->

        }

        // A null selection is skipped, so nothing is toggled for it.
        binding.areaSelector.selectionChanges.observe(viewLifecycleOwner) { item ->
            item?.let { viewModel.toggleOption(it) }
        }

        binding.expensesInput.textChanges.observe(viewLifecycleOwner) { value ->
            value?.let {
                viewModel.toggleTextOption(it, viewModel.KEY_EXPENSES)
            }
        }

        binding.moneySelector.selectionChanges.observe(viewLifecycleOwner) { item ->
            item?.let { viewModel.toggleOption(it) }
        }

        binding.roomsSelector.selectionChanges.observe(viewLifecycleOwner) { item ->
            item?.let { viewModel.toggleOption(it) }
        }

        binding.bedroomSelector.selectionChanges.observe(viewLifecycleOwner) { item ->
            item?.let { viewModel.toggleOption(it) }
        }

        binding.bathroomSelector.selectionChanges.observe(viewLifecycleOwner) { item ->
            item?.let { viewModel.toggleOption(it) }
        }

        binding.switchExcludeUnderDevelop.checkedChanges.observe(viewLifecycleOwner) { isChecked ->
            isChecked?.let {
                viewModel.toggleBooleanOption(it, viewModel.KEY_EXCLUDE_UNDER_DEVELOP)
            }
        }

        binding.switchCredit.checkedChanges.observe(viewLifecycleOwner) { isChecked ->
            isChecked?.let {
                viewModel.toggleBooleanOption(it, viewModel.KEY_CREDIT)
            }
        }

        // A null list is ignored and an empty one does nothing. Otherwise each item is toggled on
        // its own, in list order.
        binding.garageSelector.selectionChanges.observe(viewLifecycleOwner) { items ->
            items?.let { selectedItems ->
                selectedItems.forEach { item ->
                    viewModel.toggleOption(item)
                }
            }
        }

        // Unlike the other inputs, keywords are forwarded even when null.
        binding.rowKeyword.textChanges.observe(viewLifecycleOwner) { keywords ->
            viewModel.toggleKeywordOption(keywords)
        }

        // If checkedId does not resolve to a Chip, no styles are changed.
        binding.rematesChipGroup.setOnCheckedChangeListener { group, checkedId ->
            // Manejo de selección de Chips
            group.findViewById<Chip>(checkedId)?.let { onRematesChipChecked(it) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment's container attaches the returned root.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_filter_buy, container, false)
        // The adapter is created here because the observers set up in onActivityCreated submit
        // lists to it.
        filterAdapter = FilterAdapter3(requireContext(), this)

        // Inicializar el RecyclerView
        binding.recyclerFilters.apply {
            layoutManager = DisplayableFlexbox(this@FilterBuyFragment.context)
            adapter = filterAdapter
        }

        // Starts hidden until polygonResult decides whether it should show.
        binding.groupAllowMortgage.isVisible = false

        binding.bedroomSelector.isVisible = false

        // Agregar listeners para los Chips
        binding.allRematesChip.setOnClickListener {

        }

        binding.excludeRematesChip.setOnClickListener {

        }

        binding.onlyRematesChip.setOnClickListener {

        }

        // Listeners para las filas de los filtros
        binding.rowPropertyType.setOnClickListener {
            navigateToFilterOptions("Tipo de propiedad", multiple = true)
        }

        binding.rootLayout.setOnClickListener {

        }

        binding.rowGeneral.setOnClickListener {

        }

        binding.rowRoomsType.setOnClickListener {

        }

        binding.rowServices.setOnClickListener {

        }

        binding.rowAntique.setOnClickListener {

        }

        binding.rowMultimedia.setOnClickListener {

        }

        binding.rowSellerType.setOnClickListener {

        }

        binding.rowPublish.setOnClickListener {

        }

        binding.rowExterior.setOnClickListener {

        }

        binding.rowAreasPrivativas.setOnClickListener {

        }

        binding.rowAreasComuns.setOnClickListener {

        }

        binding.rowKeyword.setImgOnClickListener {

        }

        return binding.root
    }

    /**
     * Uses viewModel, so this must not be called before onActivityCreated has assigned it.
     */
    override fun onFilterItemSelected(item: FilterItem) {
        viewModel.toggleOption(item.key)
    }

    /**
     * Gives one chip the selected style and the other two the unselected style. The order of the
     * two unselected chips does not matter.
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

    fun onRematesChipChecked(checkedChip: Chip) {
        // Determinar qué Chip fue seleccionado
        val selectedChip: Chip
        val unselectedChip1: Chip
        val unselectedChip2: Chip

        // Exactly one of the three remates chips ends up styled as selected. Any other chip leaves
        // the styles unchanged.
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

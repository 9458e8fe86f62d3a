/*
 * Lists the property types and subtypes for selection. The types view model is scoped to this
 * fragment, while the filter view model is shared by the activity, so changes reach the filter
 * that other screens read. Displayable options fill the adapter. The filter's current keys seed a
 * one-off starting selection, which reaches the selection through SwitchingObserver, and each tap
 * toggles a kind in selectedItems.
 */
package com.elriren.realestate.onboarding.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.auction.FilterSelectClickListener
import app.auction.OptionsAdapter
import app.databinding.ToolbarSearchBinding
import app.di.AnalyticsScreen
import app.listing.vm.OptionItem
import app.listing.vm.SearchFilterViewModel
import app.network.result.SwitchingObserver
import base.BaseFragment
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.db.RealEstateKind
import viewmodel.RealEstateTypesViewModel
import javax.inject.Inject

/**
 * The property types and subtypes to search; several can be chosen. Apply copies them into the
 * search filter (FilterSelectClickListener).
 */
class ListRealEstateTypesFragment : BaseFragment(), AnalyticsScreen, OptionsAdapter.OptionListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: RealEstateTypesViewModel
    lateinit var filterViewModel: SearchFilterViewModel
    lateinit var binding: ToolbarSearchBinding
    lateinit var adapter: OptionsAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_list_real_estate_types, container, false)
        adapter = OptionsAdapter(this)
        binding.recyclerOptions.adapter = adapter
        // The second argument tells FilterSelectClickListener which button was tapped: 0 for
        // apply, 1 for up.
        binding.txtApply.setOnClickListener(FilterSelectClickListener(this, 0))
        binding.up.setOnClickListener(FilterSelectClickListener(this, 1))
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory)[RealEstateTypesViewModel::class.java]
        filterViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[SearchFilterViewModel::class.java]
        viewModel.displayableTypes.observe(viewLifecycleOwner) { options -> adapter.submitList(options.map { OptionsAdapter.OptionRow.Row(it) }) }
        // The types and subtypes the filter already holds start chosen: copied once, when the
        // types first arrive (SwitchingObserver kind 19).
        val keys = filterViewModel.filterLiveData.value?.let { it.realEstateTypes + it.realEstateSubTypes }.orEmpty()
        val chosen = MutableLiveData<List<RealEstateKind>>()
        viewModel.selection.addSource(chosen, SwitchingObserver(viewModel, chosen))
        viewModel.realEstateTypes.observe(viewLifecycleOwner) { types ->
            if (chosen.value == null && types != null) {
                // Each type is flattened with its subtypes and the kinds whose key is in keys are
                // kept. For example, a type with subtypes "duplex" and "chalet" and keys
                // ["duplex"] gives just the "duplex" subtype.
                chosen.value = types.flatMap { listOf(it) + it.realEstateSubTypes.orEmpty() }.filter { it.key() in keys }
            }
        }
    }

    /** A tap adds the type (or subtype) to the selection, or takes it out again. */
    override fun onItemSelected(item: OptionItem) {
        val selected = viewModel.selectedItems.value.orEmpty()
        val type = item.value as RealEstateKind
        // Membership uses equality: a kind already selected is removed, otherwise it is added. For
        // example, [A] tapped on B gives [A, B], then tapped on A gives [B].
        viewModel.selectedItems.value = if (type in selected) selected - type else selected + type
    }
}

/*
 * Lists the values of one search parameter and lets the user pick one or several. onCreateView
 * reads the arguments and builds the adapter, which onActivityCreated then relies on.
 * onActivityCreated takes the starting choice from the activity-shared SearchFilterViewModel and
 * fills the rows from the matching facet of the search results. Each tap recomputes the chosen
 * set, redraws the rows and re-checks whether apply would change anything; apply hands the set, or
 * its first value, back to the view model.
 */
package com.elriren.realestate.onboarding.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.auction.OptionsAdapter
import app.databinding.FragmentListFilterOptionBinding
import app.di.AnalyticsScreen
import app.listing.vm.OptionItem
import app.listing.vm.SearchFilterViewModel
import app.listing.vm.SelectableOption
import app.network.result.Resource
import app.observers.ObserverDispatcher
import base.BaseFragment
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.listing.vo.PostingsResult
import javax.inject.Inject

/**
 * The values of one filter parameter (argument "parameter": age ranges, multimedia, publisher
 * type, publication date, project stages ...) as a list; one or several (argument "multiple") can
 * be chosen. Apply writes the choice into the search filter.
 */
open class ListFilterOptionFragment : BaseFragment(), AnalyticsScreen, OptionsAdapter.OptionListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: SearchFilterViewModel
    lateinit var binding: FragmentListFilterOptionBinding
    lateinit var adapter: OptionsAdapter

    private var parameter = ""
    private var multiple = false
    /**
     * The ids chosen now; initial keeps the ids the filter held on entry, so the two can be
     * compared.
     */
    private var selected: Set<String> = emptySet()
    private var initial: Set<String> = emptySet()
    /**
     * Pairs of (facet value id, text shown), in the order the facet lists them.
     */
    private var values: List<Pair<String, String>> = emptyList()

    /** The rows shown, and whether apply would change the filter. */
    private val rows = MutableLiveData<List<OptionsAdapter.OptionRow>>()
    private val applyEnabled = MutableLiveData<Boolean>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        parameter = arguments?.getString(PARAMETER_KEY_EXTRA) ?: ""
        multiple = arguments?.getBoolean("multiple") ?: false
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_list_filter_option, container, false)
        adapter = OptionsAdapter(this)
        binding.recyclerOptions.adapter = adapter
        binding.up.setOnClickListener { NavHostFragment.findNavController(this).navigateUp() }
        binding.textApply.setOnClickListener { apply() }
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[SearchFilterViewModel::class.java]
        val filter = viewModel.filterLiveData.value
        // A set-valued entry wins; otherwise the single value becomes a one-item set, and a
        // missing value gives an empty set.
        initial = filter?.multipleSelectionParameters?.get(parameter)
            ?: setOfNotNull(filter?.parameters?.get(parameter))
        selected = initial
        rows.observe(viewLifecycleOwner, ObserverDispatcher(adapter))
        applyEnabled.observe(viewLifecycleOwner, ObserverDispatcher(this))
        // Nothing differs from the filter yet, so apply starts disabled.
        applyEnabled.value = false
        viewModel.searchResults.observe(viewLifecycleOwner) { resource: Resource<PostingsResult>? ->
            val facet = resource?.data?.facets?.firstOrNull { it.key == parameter } ?: return@observe
            // A value with no label shows its id instead.
            values = facet.values.map { it.id to (it.label ?: it.id) }
            showRows()
        }
    }

    override fun onItemSelected(item: OptionItem) {
        // Single mode: chosen {"a"}, a tap on "b" gives {"b"} and a tap on "a" gives {}. Multiple
        // mode: chosen {"a"}, a tap on "b" gives {"a", "b"}.
        selected = when {
            item.id in selected -> selected - item.id
            multiple -> selected + item.id
            else -> setOf(item.id)
        }
        showRows()
        // Comparing sets means that picking the starting choice again disables apply.
        applyEnabled.value = selected != initial
    }

    private fun showRows() {
        rows.value = values.map { (id, label) ->
            OptionsAdapter.OptionRow.Row(SelectableOption(id, label, null, id in selected))
        }
    }

    private fun apply() {
        if (multiple) {
            viewModel.updateSetFilter(parameter, selected)
        } else {
            // With nothing chosen, null is passed.
            viewModel.updateTextFilter(parameter, selected.firstOrNull())
        }
        NavHostFragment.findNavController(this).navigateUp()
    }
}

/*
 * Runs a location search screen that suggests places as the user types and loads a polygon for the
 * one they pick. onCreateView inflates the layout, attaches the adapter with this fragment as its
 * click listener and focuses the search field. onActivityCreated relies on that binding: it gets
 * the view models, starts searching on text changes, observes the results and asks for the soft
 * keyboard.
 */
package com.elriren.realestate.onboarding.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.db.SuggestedLocation
import app.databinding.SearchBase
import app.di.AnalyticsScreen
import app.nav.setOnTextChanged
import app.listing.vm.SearchFilterViewModel
import javax.inject.Inject
import app.network.result.SwitchingObserver
import app.auction.SuggestedLocationAdapter
import suggestions.SuggestedLocationsObserver
import viewmodels.SuggestedLocationsViewModel

/**
 * The fragment is the adapter's LocationListener, because it passes itself to
 * SuggestedLocationAdapter in onCreateView.
 */
class SuggestedLocationsFragment : BaseFragment(), AnalyticsScreen, SuggestedLocationAdapter.LocationListener {

    lateinit var binding: SearchBase

    companion object {
        const val INITIAL_POSITION = 0
    }

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    internal lateinit var viewModel: SuggestedLocationsViewModel

    /**
     * Scoped to the activity rather than to this fragment, so other fragments of the same activity
     * that use the same factory get the same instance.
     */
    internal lateinit var filterViewModel: SearchFilterViewModel

    lateinit var adapter: SuggestedLocationAdapter

    /**
     * Each click starts a new observation tied to the view lifecycle, so it ends when this
     * fragment's view is destroyed.
     */
    override fun onLocationClick(item: SuggestedLocation) {
        filterViewModel.loadPolygon(item.id)
            .observe(viewLifecycleOwner, SwitchingObserver(this, item))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(SuggestedLocationsViewModel::class.java)

        filterViewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(SearchFilterViewModel::class.java)

        // For example, "ab" sends no query, while "abc" and every longer text each trigger a
        // search.
        binding.etxtSearchInput.setOnTextChanged {
            // Search only from three characters on
            if (it.length >= 3) {
                viewModel.searchLocations(it)
            }
        }

        viewModel.locations.observe(viewLifecycleOwner, SuggestedLocationsObserver(this))

        // The as? cast gives null when there is no context or no such service, and the safe call
        // then skips the keyboard request.
        with(context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager) {
            this?.showSoftInput(binding.etxtSearchInput, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_suggested_locations, container, false)
        adapter = SuggestedLocationAdapter(this)
        binding.suggestionsList.adapter = adapter
        // The field gets focus here, before onActivityCreated asks to show the keyboard for it.
        binding.etxtSearchInput.requestFocus()

        return binding.root
    }
}

/*
 * Lets the user type a location, shows matching suggestions and applies the chosen one as a
 * named-area filter. onCreateView inflates the binding and creates the suggestion adapter with
 * this fragment as its listener. onActivityCreated, which runs afterwards, fetches the view
 * models, opens the keyboard and wires text, click, editor-action and LiveData callbacks.
 * SearchFilterViewModel is scoped to the activity, so the filter set here is shared with other
 * fragments of that activity, while the suggestions view model belongs to this fragment alone.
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
import androidx.lifecycle.get
import androidx.navigation.fragment.NavHostFragment
import app.auction.AddressEditorActionListener
import app.auction.SuggestedLocationAdapter
import app.databinding.LocationSearchBaseBinding
import app.di.AnalyticsScreen
import app.listing.vm.SearchFilterViewModel
import app.nav.setOnTextChanged
import app.observers.ObserverDispatcher
import app.search.NamedAreaFilter
import app.ui.listeners.ClickDispatcher
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.db.SuggestedLocation
import base.BaseFragment
import javax.inject.Inject
import analytics.AnalyticsKeys
import viewmodels.SuggestedLocationsViewModel

class AddressLocationFragment : BaseFragment(), AnalyticsScreen, SuggestedLocationAdapter.LocationListener {

    /**
     * This must be injected before onActivityCreated reads it; a lateinit field that is still
     * unset throws on access.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: SearchFilterViewModel
    lateinit var suggestedLocationsViewModel: SuggestedLocationsViewModel
    lateinit var suggestionsAdapter: SuggestedLocationAdapter
    lateinit var binding: LocationSearchBaseBinding
    /**
     * Returns the same instance as suggestionsAdapter, so it also throws if read before
     * onCreateView assigns it.
     */
    val adapter: SuggestedLocationAdapter get() = suggestionsAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_address_location, container, false)
        // Passing this as the LocationListener routes taps on a suggestion to onLocationClick.
        suggestionsAdapter = SuggestedLocationAdapter(this)

        binding.recycler.adapter = suggestionsAdapter
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The activity is used as the store owner, so every fragment in the same activity that
        // asks for SearchFilterViewModel gets this same instance.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(SearchFilterViewModel::class.java)
        suggestedLocationsViewModel = ViewModelProvider(this, viewModelFactory).get()

        // Open and focus on keyboard at init
        binding.etxtSearchInput.requestFocus()
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.etxtSearchInput, InputMethodManager.SHOW_IMPLICIT)

        binding.etxtSearchInput.setOnTextChanged { searchTerm ->
            binding.addressText.visibility = View.VISIBLE
            binding.addressText.text = getString(R.string.address_near_location, searchTerm)
            // The label updates on every change, but suggestions load only from three characters,
            // so "Li" does nothing here and "Lim" triggers a request.
            if (searchTerm.length >= 3) {
                suggestedLocationsViewModel.loadSuggestions(searchTerm)
            }
        }

        binding.addressText.setOnClickListener(ClickDispatcher(this))

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, even if the
        // fragment itself survives.
        suggestedLocationsViewModel.suggestedLocations.observe(viewLifecycleOwner, ObserverDispatcher(this))

        binding.etxtSearchInput.setOnEditorActionListener(AddressEditorActionListener(this))
    }

    override fun onLocationClick(item: SuggestedLocation) {
        // The tapped suggestion becomes a NamedAreaFilter whose second argument is null.
        viewModel.updateSort(NamedAreaFilter(item, null))
        // When filterKey is "Filtrar", the back stack is popped inclusively through
        // location_fragment; otherwise navigation goes forward to the filter screen.
        if (AnalyticsKeys.filterKey == "Filtrar") {
            NavHostFragment.findNavController(this).popBackStack(R.id.location_fragment, true)
        } else {
            NavHostFragment.findNavController(this).navigate(R.id.action_listing_to_filter)

        }

    }


    companion object {
        const val initialState = 0
    }
}

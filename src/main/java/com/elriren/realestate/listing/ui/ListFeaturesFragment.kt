/*
 * Lists the features of one category, identified by the categoryId navigation argument, and lets
 * the user toggle them on and off. A search field narrows the list, and an apply button stays
 * disabled until the view model says otherwise. ListFeaturesViewModel belongs to this fragment,
 * while SearchFilterViewModel belongs to the activity. The activity-scoped filter seeds the
 * initial selection and feeds search results into the local resultsMediator. onActivityCreated
 * depends on the views that onCreateView assigns, so it must run after it.
 */
package com.elriren.realestate.listing.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import app.di.AnalyticsScreen
import app.listing.ui.FeatureListAdapter
import app.listing.ui.ListFeaturesFragmentArgs
import app.listing.ui.ListFeaturesObserver
import app.listing.vm.ListFeaturesViewModel
import app.listing.vm.SearchFilterViewModel
import filters.SearchResultsObserver
import app.nav.setOnTextChanged
import app.ui.listeners.ClickDispatcher
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.db.Feature
import dialogs.DispatchingClickListener
import javax.inject.Inject

class ListFeaturesFragment : BaseFragment(), AnalyticsScreen, FeatureListAdapter.OnFeatureSelectedListener {

  var adapter: FeatureListAdapter? = null
  lateinit var applyViewButton: TextView
  @Inject
  lateinit var viewModelFactory : ViewModelProvider.Factory
  lateinit var recyclerView: RecyclerView
  lateinit var searchInput: EditText
  lateinit var viewModel: ListFeaturesViewModel
  lateinit var filterViewModel: SearchFilterViewModel

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Scoped to the fragment, so selection state is dropped along with this fragment instead of
    // being shared.
    viewModel = ViewModelProvider(this, viewModelFactory).get(ListFeaturesViewModel::class.java)
    val categoryId = ListFeaturesFragmentArgs.fromBundle(arguments ?: Bundle())
            .categoryId
    filterViewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(SearchFilterViewModel::class.java)
    viewModel.categoryId.value = categoryId
    viewModel.resultsMediator
            .addSource(filterViewModel.searchResults, SearchResultsObserver(viewModel, 0))
    val filter = filterViewModel.filterLiveData.value
    // Looks up the category's checked ids in the shared filter. For example, checkboxFeatures
    // {"1": ["a","b"]} with categoryId "1" gives {"a","b"}; if the filter or the entry is missing,
    // the view model's selection is left unchanged.
    val selectedIds = filter?.checkboxFeatures?.get(categoryId)
            ?.toHashSet()
    if (selectedIds != null) {
      viewModel.selectedIds.clear()
      viewModel.selectedIds.addAll(selectedIds)
      // Posts a separate copy so the LiveData value and selectedIds do not share one mutable set.
      viewModel.selectedFeatures.postValue(HashSet(selectedIds))
    }

    searchInput.setOnTextChanged {
      viewModel.searchText.value = it
    }
    viewModel.featureList
            .observe(viewLifecycleOwner, ListFeaturesObserver(this, 0))
    // The apply button starts greyed out and not clickable; the observer with index 1 on
    // isApplyEnabled is what changes it later.
    applyViewButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.transparencia_aplicar))
    applyViewButton.setClickable(false)
    viewModel.isApplyEnabled.observe(viewLifecycleOwner, ListFeaturesObserver(this, 1))
  }

  override fun onCreateView(inflater: LayoutInflater, container:
  ViewGroup?, savedInstanceState: Bundle?): View? {
    val categoryId = ListFeaturesFragmentArgs.fromBundle(arguments ?: Bundle())
            .categoryId
    val view = inflater.inflate(R.layout.fragment_list_features, container,
            false)
    recyclerView = view.findViewById(R.id.recycler_options)
    searchInput = view.findViewById(R.id.etxt_search_input)
    // Only ids "4", "1" and "2" have a title and a search hint; any other id keeps the layout's
    // title and gets an empty hint.
    val title = when (categoryId) {
      "4" -> R.string.advanced_filters_general
      "1" -> R.string.advanced_filters_services
      "2" -> R.string.advanced_filters_rooms_type
      else -> null
    }
    if (title != null)
      (view.findViewById<TextView>(R.id.toolbar_title)).setText(title)
    when (categoryId) {
      "4" -> (searchInput.setHint(R.string.property_find_general))
      "1" -> (searchInput.setHint(R.string.property_find_service))
      "2" -> (searchInput.setHint(R.string.property_find_room_type))
      else -> searchInput.setHint("")
    }
    val backButton = view.findViewById<View>(R.id.up)
    backButton.setOnClickListener(ClickDispatcher(this))
    applyViewButton = view.findViewById<View>(R.id.txt_apply) as TextView
    // The listener receives categoryId, so applying is tied to this category.
    applyViewButton.setOnClickListener(DispatchingClickListener(this, categoryId))
    adapter = FeatureListAdapter(this)
    recyclerView.setAdapter(adapter)
    return view
  }

  /**
   * Toggles the id by building a new set instead of mutating the old one, then sets it
   * synchronously. For example, {"a","b"} with "b" tapped becomes {"a"}, and with "c" tapped
   * becomes {"a","b","c"}. An unset value counts as an empty set.
   */
  override fun onFeatureSelected(item: Feature) {
    var selectedFeatures = viewModel.selectedFeatures.value ?: emptySet()

    if (selectedFeatures.contains(item.id)) {
      selectedFeatures = selectedFeatures - item.id
    } else {
      selectedFeatures = selectedFeatures + item.id
    }
    viewModel.selectedFeatures.value = selectedFeatures
  }
}

/*
 * Lets the user set price, rooms and an ages switch for a development search and apply them to the
 * listing search. onCreateView builds the view and wires the apply button. onActivityCreated then
 * fetches two activity-scoped view models, restores the widgets from a stored development filter,
 * and registers observers that re-enable the apply button when an input or the filter changes.
 * Applying merges the widget values into the stored filter, hands the result to the shared listing
 * view model, navigates home and disables the button.
 */
package app.auction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import app.di.AnalyticsScreen
import ab.FilterItem
import app.listing.ui.SwitchBinder
import viewmodels.ListingViewModel
import app.listing.vm.SearchFilterViewModel
import app.search.SearchFilter
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.common.vo.ListingType
import app.databinding.FragmentDevelopmentBinding
import androidx.navigation.ActionOnlyNavDirections
import app.nav.FragmentUtils
import com.elriren.realestate.widget.DisplayableFlexbox
import javax.inject.Inject

class DevelopmentFragment : BaseFragment(), AnalyticsScreen, FilterItemListener {

   @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

   lateinit var viewModel: SearchFilterViewModel

   private lateinit var sharedViewModel: ListingViewModel
   val listingViewModel: ListingViewModel get() = sharedViewModel
   lateinit var binding: FragmentDevelopmentBinding

   lateinit var filterAdapter: FilterAdapter3

   companion object {
      const val INITIAL_FLAG = 0
   }

   override fun onActivityCreated(savedInstanceState: Bundle?) {
      super.onActivityCreated(savedInstanceState)

      // Scoped to the activity, so this fragment and other fragments of the same activity read and
      // write the same filter state.
      viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[SearchFilterViewModel::class.java]

      sharedViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[ListingViewModel::class.java]

      // Widgets are restored only when a stored filter exists and its search type is DEVELOPMENT;
      // filters of other types leave the widgets at their defaults.
      viewModel.filterLiveData.value?.takeIf { it.searchType == ListingType.DEVELOPMENT }?.let { filter ->
         binding.apply {
            priceSpinner.setSelection(filter.priceFilter)
            roomsSelector.setSelection(filter.getRange(SearchFilter.ROOMS_KEY))
            SwitchBinder.applySelection(filter.parameters, "ages.from", "0", agesSwitch)
         }
      }

      binding.run {
         // Unlike the other observers, this one can also turn the button off: it stays disabled
         // while the polygon result carries no data.
         viewModel.polygonResult.observe(viewLifecycleOwner) { applyButton.isEnabled = it?.data != null }
         viewModel.filterLiveData.observe(viewLifecycleOwner) { applyButton.isEnabled = true }
         priceSpinner.selectionLiveData.observe(viewLifecycleOwner) { applyButton.isEnabled = true }
         roomsSelector.selectionLiveData.observe(viewLifecycleOwner) { applyButton.isEnabled = true }
         agesSwitch.selectionState.observe(viewLifecycleOwner) { applyButton.isEnabled = true }
      }
   }

   override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {

      binding = DataBindingUtil.inflate(inflater, R.layout.fragment_development, group, false)

      // The adapter reports taps back to this fragment through onItemSelected.
      filterAdapter = FilterAdapter3(binding.root.context, this)

      binding.filterList.apply {
          layoutManager = DisplayableFlexbox(this@DevelopmentFragment.context)
          adapter = filterAdapter
      }

      binding.clearButton.setOnClickListener {
         Toast.makeText(context, "clear form. todo", Toast.LENGTH_SHORT).show()
      }

      binding.applyButton.setOnClickListener {
         val builder = SearchFilter.Builder()
         binding.priceSpinner.selectionLiveData.value?.let { builder.priceFilter(it) }
         builder.range(SearchFilter.ROOMS_KEY, binding.roomsSelector.getSelectedValue())
         builder.range("ages.from", binding.agesSwitch.selectionState.value)

         with(viewModel) {
            // Each step runs only when the step before it yields non-null, so with no stored
            // filter nothing is applied, there is no navigation and the button stays enabled.
            filterLiveData.value
               ?.let { builder.merge(it) }
               ?.let {  sharedViewModel.applyFilter(it) }
               ?.let { FragmentUtils.navigateSafely(this@DevelopmentFragment, ActionOnlyNavDirections(R.id.action_global_to_home)) }
               ?.let { binding.applyButton.isEnabled = false }

         }
      }

      return binding.root
   }

   override fun onItemSelected(item: FilterItem) {
      // Passes only the item's id on to the view model's toggleOption.
      viewModel.toggleOption(item.id())
   }
}

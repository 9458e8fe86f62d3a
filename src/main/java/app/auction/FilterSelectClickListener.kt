/*
 * Handles the button presses on the real estate types screen. In mode 0 it writes the selected
 * items into the shared search filter and records their names for tracking, then navigates up.
 * Every other mode just triggers the activity's back press. Selected RealEstateType and
 * RealEstateSubType items are stored as key lists.
 */
package app.auction

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.elriren.realestate.db.RealEstateSubType
import com.elriren.realestate.db.RealEstateType
import com.elriren.realestate.onboarding.ui.ListRealEstateTypesFragment
import app.search.SearchFilter
import lb.TrackingData

class FilterSelectClickListener(val fragment: ListRealEstateTypesFragment, val mode: Int) : View.OnClickListener {

  override fun onClick(view: View) {
    when(this.mode) {
      0 -> {

        // If no selection has been set, nothing is written, but navigation up still happens.
        fragment.viewModel.selectedItems.value?.let { list ->

          val d: SearchFilter? = null
          val mapper = fragment.filterViewModel

          val list2 = mutableListOf<String>()
          val list3 = mutableListOf<String>()

          var ss = arrayOf<String>()
          // Names are deduplicated in order, so the names A, B, A give "A-B".
          list.forEach { item ->
            val name = item.name
            if(!ss.contains(name))
              ss += name
          }

          TrackingData.realEstateTypes = ss.joinToString("-")

          // Items that are neither a type nor a subtype add no key, but their names were still
          // counted for tracking above.
          list.forEach {
            when (it) {
              is RealEstateType -> list2.add(it.key())
              is RealEstateSubType -> list3.add(it.key())
            }
          }

            mapper.filterLiveData.run {
              // If the filter has no value, d is null, so the value is set to null.
              value = value?.copy(
                realEstateTypes = list2,
                realEstateSubTypes = list3
              ) ?: d
            }
        }
        NavHostFragment.findNavController(fragment).navigateUp()
      }
      else -> fragment.requireActivity().onBackPressed()
    }
  }
}

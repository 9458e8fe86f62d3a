/*
 * Handles the two buttons of the alert screen: kind 0 goes back through the activity, and any
 * other kind creates an alert from the current SearchFilter. The id selected in the adapter goes
 * to an AlertSelectionObserver, or "1" goes to a CreateAlertObserver when none is selected.
 */
package app.listing.ui

import android.view.View
import app.search.SearchFilter
import com.elriren.realestate.listing.ui.CreateAlertFragment

class CreateAlertClickListener(private val fragment: CreateAlertFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                fragment.requireActivity().onBackPressed()
            }
            else -> {
                // The !! throws a NullPointerException if no current filter is set.
                val filter = SearchFilter.current!!
                val notificationId = fragment.adapter.selectedId
                if (notificationId != null) {
                    fragment.viewModel.createAlert(filter, notificationId)
                            .observe(fragment.viewLifecycleOwner, AlertSelectionObserver(fragment, notificationId, 1))
                } else {
                    fragment.viewModel.createAlert(filter, "1")
                            .observe(fragment.viewLifecycleOwner, CreateAlertObserver(fragment,3))
                }
            }
        }
    }
}

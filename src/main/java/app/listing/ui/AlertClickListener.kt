/*
 * Turns a click into an alert request and observes its result with the fragment's view lifecycle.
 * Kind 0 creates an alert from filterData through viewModel; any other kind updates one through
 * viewModelAlert. The id selected in the adapter is sent along and its result goes to an
 * AlertSelectionObserver; with no selection, "1" is sent and a CreateAlertObserver takes the
 * result.
 */
package app.listing.ui

import android.view.View
import com.elriren.realestate.listing.ui.CreateAlertFragment

class AlertClickListener(private val fragment: CreateAlertFragment,  private val filterData: String, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // The selection is read at click time, not when the listener is built.
                val notificationId = fragment.adapter.selectedId
                if (notificationId != null) {
                    fragment.viewModel.createAlertFromFilterData(filterData, notificationId)
                            .observe(fragment.viewLifecycleOwner, AlertSelectionObserver(fragment, notificationId, 2))
                } else {
                    fragment.viewModel.createAlertFromFilterData(filterData, "1")
                            .observe(fragment.viewLifecycleOwner, CreateAlertObserver(fragment, 4))
                }
            }
            else -> {
                // The observer kind numbers differ from the create branch (0 and 2 here, 2 and 4
                // there).
                val notificationId = fragment.adapter.selectedId
                if (notificationId != null) {
                    fragment.viewModelAlert.updateAlert(filterData, notificationId)
                            .observe(fragment.viewLifecycleOwner, AlertSelectionObserver(fragment, notificationId, 0))
                } else {
                    fragment.viewModelAlert.updateAlert(filterData, "1")
                            .observe(fragment.viewLifecycleOwner, CreateAlertObserver(fragment, 2))
                }
            }
        }

    }
}

/*
 * Handles taps on the buttons of an ImmediateAlertDialogFragment. Index 0 sends the item id and
 * alert frequency from the fragment's arguments to its view model and observes the result, while
 * any other index just dismisses the dialog.
 */
package dialogs

import android.view.View
import app.observers.ObserverDispatcher

class AlertClickListener constructor(
    val owner: ImmediateAlertDialogFragment,
    val index: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (index) {
            0 -> {
                // If either argument is missing the tap does nothing, and the !! reads below rely
                // on this check.
                if (owner.arguments?.getString("CONST_ITEM_ID") != null &&
                    owner.arguments?.getString("CONST_ALERT_FREQUENCY") != null
                ) {
                    val itemId = owner.arguments?.getString("CONST_ITEM_ID")!!
                    val alertStatus = owner.arguments?.getString("CONST_ALERT_FREQUENCY")!!
                    owner.viewModel.updateAlertFrequency(itemId, alertStatus)
                        .observe(owner.viewLifecycleOwner, ObserverDispatcher(owner))
                }
            }
            else -> owner.dismiss()
        }
    }
}

/*
 * Routes each click on an alert row to one action, chosen by the index the adapter gave the
 * clicked view. The actions are opening the alert's detail through the holder's listener, showing
 * the daily or immediate frequency dialog, handling the on/off switch, or showing the delete
 * dialog. Dialogs get the item id in a Bundle and are shown only when the holder has a
 * FragmentManager. Analytics events go to the holder's tracker only when one is set.
 */
package alerts

import android.os.Bundle
import android.view.View
import model.AlertItem
import analytics.events.AlertAction
import analytics.events.InteractionWithCreatedAlertsEvent
import dialogs.DailyAlertDialogFragment
import dialogs.DeleteAlertDialog
import dialogs.DeleteAlertDialogFragment
import dialogs.ImmediateAlertDialogFragment

/**
 * Index values 0 to 3 select fixed actions, and any other value falls through to the delete
 * dialog.
 */
class AlertClickListener(private val holder: AlertsAdapter.AlertViewHolder, private val item: AlertItem, private val index: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when(index) {
            0 -> {
                holder.tracker?.logEvent(InteractionWithCreatedAlertsEvent(AlertAction.VER))
                holder.listener.onAlertDetailRequested(item.postingId)
            }
            1 -> {
                holder.fragmentManager?.let {
                    val dialog = DailyAlertDialogFragment()
                    val bundle = Bundle()
                    bundle.putString("CONST_ITEM_ID", item.id)
                    // Frequency "1" is the value for which the adapter activates firstButton, the
                    // view that carries index 1.
                    bundle.putString("CONST_ALERT_FREQUENCY", "1")
                    dialog.arguments = bundle
                    dialog.show(it, "RENotifyDailyDialogFragment")
                }
            }
            2 -> {
                holder.fragmentManager?.let {
                    val dialog = ImmediateAlertDialogFragment()
                    val bundle = Bundle()
                    bundle.putString("CONST_ITEM_ID", item.id)
                    // Frequency "0" pairs with secondButton, which the adapter activates for that
                    // value and binds with index 2.
                    bundle.putString("CONST_ALERT_FREQUENCY", "0")
                    dialog.arguments = bundle
                    dialog.show(it, "RENotifyInmediateDialogFragment")
                }
            }
            3 -> {
                // The switch has already flipped when onClick runs, so unchecked here means the
                // user just turned it off.
                if (!holder.binding.switchControl.isChecked) {
                    holder.tracker?.logEvent(InteractionWithCreatedAlertsEvent(AlertAction.DESACTIVADO))
                    holder.fragmentManager?.let {
                        // Inside this branch the switch is unchecked, so CONST_STATE is always
                        // false.
                        val checked = holder.binding.switchControl.isChecked
                        val dialog = DeleteAlertDialogFragment()
                        val bundle = Bundle()
                        bundle.putString("CONST_ITEM_ID", item.id)
                        bundle.putBoolean("CONST_STATE", checked)
                        dialog.arguments = bundle
                        dialog.show(it, "REDeactivateNotifyEmailDialogFragment")
                    }
                } else {
                    holder.tracker?.logEvent(InteractionWithCreatedAlertsEvent(AlertAction.ACTIVADO))
                    // Only the turn-on path reports to the listener directly, and isChecked is
                    // true here.
                    holder.listener.onAlertToggled(item.id, holder.binding.switchControl.isChecked)
                }
                // Undo the toggle made by the click
                holder.binding.switchControl.isChecked = !holder.binding.switchControl.isChecked
            }
            else -> holder.fragmentManager?.let {
                val bundle = Bundle()
                bundle.putString("const_item_id", item.id)
                bundle.putString("const_item_description", item.description)
                val dialog = DeleteAlertDialog()
                dialog.arguments = bundle
                dialog.show(it, "dialog")
            }
        }
    }
}

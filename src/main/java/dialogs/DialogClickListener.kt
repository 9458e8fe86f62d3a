/*
 * Handles clicks for a DeleteAlertDialogFragment, with the action chosen by the type fixed at
 * construction; the update path calls updateAlert on the fragment's view model with the
 * CONST_ITEM_ID and CONST_STATE arguments and hands the result to ObserverDispatcher for as long
 * as the fragment's view lives.
 */
package dialogs

import android.view.View
import app.observers.ObserverDispatcher

class DialogClickListener(
    private val target: DeleteAlertDialogFragment,
    private val type: Int
) : View.OnClickListener {
    // Type 0 closes the dialog; any other type applies the state from the arguments to the item
    override fun onClick(view: View) {
        val target1 = target
        when (type) {
            0 -> target1.dismiss()
            else -> if (target1.getArguments()?.getString("CONST_ITEM_ID") != null &&
                target1.getArguments()?.getBoolean("CONST_STATE") != null
            ) {
                target1.viewModelAlert.updateAlert(
                    target1.getArguments()?.getString("CONST_ITEM_ID")!!,
                    target1.getArguments()?.getBoolean("CONST_STATE")!!
                )
                    .observe(
                        target1.getViewLifecycleOwner(),
                        ObserverDispatcher(target1)
                    )
            }
        }
    }
}

/*
 * Routes clicks in DiscardedDialogFragment by action code. The accept code dismisses the dialog
 * and then runs its onAccept callback. Any other code only dismisses.
 */
package dialogs

import android.view.View

class DiscardedDialogClickListener(private val owner: DiscardedDialogFragment, private val actionId: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionId) {
            accept -> {
                owner.dismiss()
                // onAccept must be set before accept is clicked; if it is null this throws after
                // the dialog is already gone.
                owner.onAccept!!.invoke()
            }
            else ->
                owner.dismiss()
        }
    }

    companion object {
        const val accept = 0
        const val dismiss = 1
    }
}

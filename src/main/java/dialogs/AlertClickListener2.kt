/*
 * Click handler for the delete-alert dialog: actions 0 and 1 only dismiss it, and any other action
 * deletes the alert named by the dialog's arguments.
 */
package dialogs

import android.view.View
import app.observers.ObserverDispatcher
import repository.DeleteAlertTask

class AlertClickListener2(private val owner: DeleteAlertDialog, private val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                owner.dismiss()
            }
            1 -> {
                owner.dismiss()
            }
            else -> {
                // Without a "const_item_id" argument nothing happens; otherwise the task result is
                // observed only while the owner's view lives.
                owner.arguments?.getString("const_item_id")?.let {
                    val repository = owner.alertViewModel.repository
                    DeleteAlertTask(repository, it, repository.appExecutors).result
                        .observe(owner.viewLifecycleOwner, ObserverDispatcher(owner))
                }
            }
        }
    }
}

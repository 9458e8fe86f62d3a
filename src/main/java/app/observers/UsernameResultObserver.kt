package app.observers

import android.view.View
import androidx.lifecycle.Observer
import app.network.result.Resource
import com.elriren.realestate.adondevivir.R
import dialogs.RecoverPasswordDialog

/** The answer to sending the account's e-mail again: the loading bar, and the error when it failed. */
class UsernameResultObserver(private val dialog: RecoverPasswordDialog) : Observer<Resource<*>> {
    override fun onChanged(result: Resource<*>) {
        dialog.binding.loadingBar.visibility = if (result is Resource.Loading) View.VISIBLE else View.GONE
        if (result is Resource.Error) {
            dialog.binding.titleView.setText(R.string.splash_error_title)
            dialog.binding.messageView.text = result.message ?: ""
        }
    }
}

/*
 * Handles RecoverPasswordDialog's buttons by code: code 0 sends the typed email as a LoginRequest
 * and observes its result, and any other code dismisses the dialog.
 */
package dialogs

import account.LoginRequest
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.network.result.SwitchingObserver

class LoginClickListener(
        val owner: RecoverPasswordDialog,
        val mode: Int
) : View.OnClickListener
{
    override fun onClick(v: View?) {
        when(mode) {
            0 ->
            {
                val email : String = owner.binding.etxtInput.text.toString()
                // No request is sent for empty input, or while the input shows an error.
                if(!owner.binding.lytInput.isErrorEnabled && email.isNotEmpty()) {
                    // as? yields null when the service is not an InputMethodManager, and then the
                    // keyboard is left as it is.
                    val inputMgr = owner.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    inputMgr?.hideSoftInputFromWindow(owner.view?.windowToken, 0)

                    val repository = owner.viewModel.repository
                    // Observing through viewLifecycleOwner stops delivery once the dialog's view
                    // is destroyed; each accepted tap starts a new request with its own observer.
                    LoginRequest(repository, email, repository.executors).result.observe(
                        owner.viewLifecycleOwner, SwitchingObserver(
                            owner,
                            email
                        )
                    )
                }
            }

            else ->
            {
                owner.dismiss()
            }
        }
    }
}

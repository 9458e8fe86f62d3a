/*
 * Each button gets its own instance, and the action fixed at construction decides what a click
 * does. The listener reaches into the fragment for all it needs: the view binding, the login view
 * model, the URL helper and the navigation controller. It expects the fragment's view to exist
 * when clicked.
 */
package components

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.nav.setErrorRes
import app.network.result.SwitchingObserver
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.onboarding.ui.RegisterFragment
import validation.EmailValidator

/**
 * Action 0 closes the screen, 1 registers with the e-mail and password typed, 2 opens the terms of
 * use, 3 and 4 go back to the login screen.
 */
class RegisterFragmentClickListener(val fragment: RegisterFragment, val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> fragment.requireActivity().onBackPressed()
            1 -> {
                val binding = fragment.binding
                val email = binding.etxtEmail.text.toString()
                val password = binding.etxtPassword.text.toString()
                // Both fields are checked before deciding, so the user sees the e-mail and
                // password errors together.
                binding.lytTxtEmail.setErrorRes(EmailValidator.validate(email))
                // A five-character password such as abc12 gets the length error; six or more
                // characters clear it.
                binding.lytTxtPassword.setErrorRes(when {
                    password.isEmpty() -> R.string.error_empty_password
                    password.length < 6 -> R.string.error_length_password
                    else -> null
                })
                // The request is sent only when neither input layout shows an error after the
                // checks above.
                if (!binding.lytTxtEmail.isErrorEnabled && !binding.lytTxtPassword.isErrorEnabled) {
                    // Observed with the view's lifecycle owner, so results stop arriving once the
                    // fragment's view is destroyed; the observer also receives the e-mail typed.
                    fragment.loginViewModel.repository.register(email, password)
                        .observe(fragment.viewLifecycleOwner, SwitchingObserver(fragment, email))
                }
            }
            // Any action other than 0, 1 and 2 falls to the else branch below, not only 3 and 4.
            2 -> fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(fragment.urlHelper.termsAndConditionsOfUse)))
            else -> NavHostFragment.findNavController(fragment).popBackStack()
        }
    }
}

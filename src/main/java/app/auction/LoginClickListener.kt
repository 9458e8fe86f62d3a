/*
 * Click handler for LoginFragment whose action code picks one of five behaviours. Code 0 goes to
 * registration, 1 toggles password visibility, 2 logs an analytics event and opens the
 * password-recovery dialog, 3 acts as back, and any other code goes to the welcome onboarding.
 */
package app.auction

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import analytics.events.RecoverPassword as RecoverPasswordEvent
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.onboarding.ui.LoginFragment
import dialogs.RecoverPasswordDialog

class LoginClickListener(val fragment: LoginFragment, val action: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val f = fragment
                NavHostFragment.findNavController(f)
                    .navigate(
                        R.id.action_register,
                        null,
                        null,
                        null
                    )
            }
            1 -> {
                val f = fragment
                // When the toggle is checked, secondEditText shows the typed password as plain
                // text; when it is unchecked, the password is masked again.
                val checked = f.binding.toggleButton.isChecked
                f.binding.secondEditText.transformationMethod =
                    if (checked) {
                        HideReturnsTransformationMethod.getInstance()
                    } else {
                        PasswordTransformationMethod.getInstance()
                    }
            }
            2 -> {
                val f = fragment
                // The event is logged with the source name "Login" before the dialog is shown.
                f.fbAnalytics.logEvent(RecoverPasswordEvent("Login"))
                val dialog = RecoverPasswordDialog()
                // The dialog is shown on the parent fragment manager under a fixed tag.
                dialog.show(f.parentFragmentManager, "change_password_dialog")
            }
            3 -> {
                val f = fragment
                // Delegates to the activity's back handling rather than popping the navigation
                // controller directly.
                f.requireActivity().onBackPressed()
            }
            else -> {
                val f = fragment
                NavHostFragment.findNavController(f)
                    .navigate(
                        R.id.action_welcome_onboarding,
                        null,
                        null,
                        null
                    )
            }
        }
    }

}

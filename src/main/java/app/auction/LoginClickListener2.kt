/*
 * Checks that both login fields are filled and, if so, starts a login request whose outcome
 * LoginResultObserver handles.
 */
package app.auction

import android.view.View
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.onboarding.ui.LoginFragment
import app.crash.CrashReporter
import app.nav.setErrorRes
import app.login.LoginResource

/**
 * onClick to be triggered when login is pressed.
 *
 */
class LoginClickListener2(
        private val loginFragment: LoginFragment,
        private val navigateAfter: Boolean
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val username = loginFragment.binding.firstEditText.text.toString()
        val password = loginFragment.binding.secondEditText.text.toString()

        // An empty field sets an error message on its input layout.
        if (username.isEmpty()) {
            loginFragment.binding.lytTxtEmail.setErrorRes(R.string.error_email)
        }
        if (password.isEmpty()) {
            loginFragment.binding.lytTxtPassword.setErrorRes(R.string.error_empty_password)
        }
        // The request goes ahead only if neither layout has its error enabled, which also covers
        // an error left over from an earlier click.
        if (!loginFragment.binding.lytTxtEmail.isErrorEnabled && !loginFragment.binding.lytTxtPassword.isErrorEnabled) {
            CrashReporter.getInstance().setCustomKey("LOGIN", "Manual")
            val repository = loginFragment.viewModel.repository
            // Each allowed click builds a new LoginResource and observes its result for the
            // lifetime of the login fragment's view, passing navigateAfter through.
            val live = LoginResource(repository, username, password, repository.executors).result
            live.observe(loginFragment.viewLifecycleOwner, LoginResultObserver(loginFragment, navigateAfter))
        }
    }
}

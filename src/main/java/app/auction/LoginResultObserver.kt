/*
 * Turns each login result into UI. Every result first goes to FragmentUtils.handleLoading. A
 * success logs an analytics event, refreshes the activity's login state and navigates on. Each
 * failure kind shows its own dialog, snackbar or screen. Result kinds with no branch here are
 * handled only by handleLoading.
 */
package app.auction

import android.util.Log
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import com.elriren.realestate.MainActivity
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.onboarding.ui.LoginFragment
import analytics.events.LoginEvent
import app.network.result.Resource
import app.nav.FragmentUtils
import app.ui.listeners.BundleFactory
import analytics.AnalyticsKeys
import com.elriren.realestate.auth.vo.OAuthCredential as Credentials

class LoginResultObserver(private val loginFragment: LoginFragment, private val navigateAfter: Boolean) : Observer<Resource<Credentials>> {
    override fun onChanged(result: Resource<Credentials>) {
        // Runs before the branches below, for every result type.
        FragmentUtils.handleLoading(loginFragment, result)
        if (result is Resource.Success) {
            // The user id is logged only when FragmentUtils reports a signed-in user; otherwise an
            // empty string is sent.
            loginFragment.fbAnalytics.logEvent(LoginEvent("Login", "Manual", if (FragmentUtils.isLoggedIn(loginFragment)) loginFragment.credentialsProvider.getUserId().toString() else "", AnalyticsKeys.siteId))
            val activity = loginFragment.activity as? MainActivity
            activity?.refreshLoginState()
            // A success that still leaves no signed-in user goes back to the login start with a
            // title taken from login_from_create_alert.
            if (!FragmentUtils.isLoggedIn(loginFragment)) {
                val subtitle = loginFragment.getString(R.string.login_from_create_alert)
                NavHostFragment.findNavController(loginFragment).navigate(R.id.start_login, BundleFactory.of("title", subtitle), null, null)
            }
            // Signed in: the login screen closes, as it does after a social login.
            else NavHostFragment.findNavController(loginFragment).navigate(R.id.finish_login, null, null, null)
            // Runs after either navigation above, so a caller that asked for it ends up on the
            // welcome onboarding screen.
            if (navigateAfter) {
                NavHostFragment.findNavController(loginFragment).navigate(R.id.action_global_to_welcome_onboarding, null, null, null)
            }
        } else if (result is Resource.Error) {
            // Only this branch logs the error text, falling back to an empty string when the error
            // or its message is null.
            Log.d("LoginFragment", result.error?.message ?: "")
            val userMsg = loginFragment.getString(R.string.error_message)
            FragmentUtils.showErrorDialog(loginFragment, message = userMsg)
        } else if (result is Resource.Failure || result is Resource.HttpError) {
            val userMsg = loginFragment.getString(R.string.error_message)
            FragmentUtils.showErrorDialog(loginFragment, message = userMsg)
        } else if (result is Resource.NoConnection) {
            FragmentUtils.showNoConnection(loginFragment)
        } else if (result is Resource.Unauthorized) {
            val userMsg = loginFragment.getString(R.string.error_login_message)
            FragmentUtils.showErrorDialog(loginFragment, message = userMsg)
        } else if (result is Resource.Timeout) {
            // Timeouts show a snackbar rather than a dialog.
            val userMsg = loginFragment.getString(R.string.error_message)
            FragmentUtils.showSnackbar(loginFragment, userMsg, 1)
        } else if (result is Resource.Maintenance) {
            NavHostFragment.findNavController(loginFragment).navigate(R.id.action_global_to_maintenance, null, null, null)
        }
    }
}

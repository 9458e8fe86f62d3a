/*
 * Runs once the Graph request for the profile answers, and works only through state held by the
 * SocialLoginFragment: its preferences, navigation, activity, analytics and credentials. The
 * finish_login navigation always runs first, and the onboarding navigation, when it applies, runs
 * after it. The login event is logged last, once the activity has been told about the login.
 */
package app.network.result

import analytics.events.LoginEvent
import androidx.navigation.fragment.NavHostFragment
import app.auction.SocialLoginFragment
import app.nav.isLoggedIn
import com.elriren.realestate.MainActivity
import com.elriren.realestate.adondevivir.R
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import org.json.JSONObject
import session.SessionData

/**
 * The Facebook profile ("me": first and last name, e-mail) after a Facebook login the backend
 * accepted: kept like a Google login's (SwitchingObserver kind 14), then the login finishes.
 */
class FacebookProfileCallback(private val fragment: SocialLoginFragment) : GraphRequest.GraphJSONObjectCallback {
    /**
     * A null object skips only the preference writes; the navigation, the activity call and the
     * event still run.
     */
    override fun onCompleted(`object`: JSONObject?, response: GraphResponse?) {
        val profile = `object`
        // optString gives an empty string for a missing field, so all four keys are written even
        // when, say, no e-mail came back; apply writes them in the background.
        if (profile != null) fragment.sharedPreferences.edit()
            .putString("socialLogin", "facebook")
            .putString("socialFirstName", profile.optString("first_name"))
            .putString("socialLastName", profile.optString("last_name"))
            .putString("socialMail", profile.optString("email"))
            .apply()
        NavHostFragment.findNavController(fragment).navigate(R.id.finish_login, null, null, null)
        (fragment.activity as? MainActivity)?.onUserLoggedIn()
        // Only users without a stored latest filter are sent on to the onboarding.
        if (fragment.hasNoLatestFilter) {
            NavHostFragment.findNavController(fragment)
                .navigate(R.id.action_global_to_welcome_onboarding, null, null, null)
        }
        // The user id is sent only while a session is stored; otherwise that field is an empty
        // string.
        fragment.fbAnalytics.logEvent(
            LoginEvent(
                fragment.screenName,
                "Facebook",
                if (fragment.isLoggedIn()) fragment.credentialsProvider.getUserId().toString() else "",
                SessionData.channel
            )
        )
    }
}

/*
 * Builds a sign_up event, passing the user id both as a parameter and as a UserProperty to
 * AnalyticsEvent2.
 */
package analytics.events

import android.os.Bundle

data class SignUpEvent(
    private val screenName: String,
    private val method: String,
    private val idUser: String,
    private val loginOrigin: String
) : AnalyticsEvent2(UserProperty("user_id_custom", idUser)) {

    override fun getEventName(): String = "sign_up"

    override fun getParameters(): Bundle = Bundle().apply {
        // Only an exact "Login" keeps "Login"; any other screen name, e.g. "login", becomes
        // "Registro".
        putString(
            "custom_firebase_screen",
            if (screenName != "Login") "Registro" else "Login"
        )
        putString("user_id_custom", idUser)
        putString("method", method)
        putString("login_origin", loginOrigin)
    }
}

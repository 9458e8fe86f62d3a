/*
 * Login event that hands its base a user_id_custom UserProperty and also repeats the id inside the
 * bundle.
 */
package analytics.events

import android.os.Bundle

data class LoginEvent(val screenName: String, val method: String, val idUser: String, val  loginOrigin: String) :
    AnalyticsEvent2(UserProperty("user_id_custom", idUser)) {
    override fun toBundle() = Bundle().apply {
        // Any name other than exactly Login is sent as Registro, e.g. Signup becomes Registro.
        putString(
            "custom_firebase_screen",
            if (screenName != "Login") "Registro" else "Login"
        )
        putString("user_id_custom", idUser)
        putString("method", method)
        // Only the exact string Manual stays Manual; any other value, including manual, becomes
        // Redes.
        putString("login_type", if (method == "Manual") "Manual" else "Redes")
        putString("login_origin", loginOrigin)
    }

    override fun getEventName() = "login"
}

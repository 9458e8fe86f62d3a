/*
 * Reports a password-recovery action, always sending pScreenName as Login.
 */
package analytics.events

import android.os.Bundle

data class RecoverPassword(private val  screenName: String) : AnalyticsEvent2() {
    override fun getEventName(): String = "cEventRecuperarContraseña"

    override fun toBundle(): Bundle = Bundle().apply {
        putString("pScreenName","Login")
    }
}

/*
 * Sends a screen name and the type string of the given PropertyOperation under event name
 * "cEventOnboardingOperacion", using parameter keys that start with "p".
 */
package analytics.events

import android.os.Bundle

data class TapEvent(private val screenName: String, private val firebaseOperationType: PropertyOperation) : AnalyticsEvent2(), BundleBased {
    override val eventNameKey: String
        get() = "cEventOnboardingOperacion"

    override fun toBundle(): Bundle =
        Bundle().apply {
            putString("pScreenName", screenName)
            putString("pTipoOperacion", firebaseOperationType.type)
        }
}

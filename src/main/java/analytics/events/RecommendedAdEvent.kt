/*
 * Reports a recommended ad, with the given screen name under pScreenName as its only parameter.
 */
package analytics.events

import android.os.Bundle

data class RecommendedAdEvent(private val screenName: String) : AnalyticsEvent2() {
    override fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString("pScreenName", screenName)
        return bundle
    }

    override fun getEventName() = "cEventRecomendadoAviso"
}

/*
 * Reports a discarded property, keyed by the user's email under pUserMail.
 */
package analytics.events

import android.os.Bundle

data class DiscardedEvent(val userEmail: String):AnalyticsEvent2() {
    override fun toBundle(): Bundle  = Bundle().apply {
        putString("pUserMail",userEmail)
    }

    override fun getEventName() :String = "cEventDiscardedProperty"
}

/*
 * Reports a discarded-properties listing. The only parameter is the screen name under pScreenName.
 */
package analytics.events

import android.os.Bundle

 data class DiscardedPropertiesEvent(val screenName:String):AnalyticsEvent2() {
    override fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString("pScreenName", screenName)
        return bundle
    }

    override fun getEventName() = "cEventDiscardedPropertiesListing"
}

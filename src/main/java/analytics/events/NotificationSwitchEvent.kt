/*
 * Builds a switch_toggle event whose screen name, item id and status all come from the caller as
 * plain strings, with no fixed values.
 */
package analytics.events

import android.os.Bundle

data class NotificationSwitchEvent(
    private val screenName : String,
    private val itemId : String,
    private val status : String,
) :  AnalyticsEvent2() {

    override fun getEventName(): String = "switch_toggle"

    override fun getParameters(): Bundle {
        return Bundle().apply {
            putString("custom_firebase_screen", screenName)
            putString("item_id", itemId)
            putString("status", status)
        }
    }
}

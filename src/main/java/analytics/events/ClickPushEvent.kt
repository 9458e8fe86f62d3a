/*
 * Records a notification open as "notification_open_custom", copying the push message type and
 * analytics label unchanged into the Bundle with no other parameters.
 */
package analytics.events

import android.os.Bundle

data class ClickPushEvent(
    private val messageType: String,
    private val analyticsLabel: String,
) : AnalyticsEvent2(), BundleBased {
    override val eventNameKey: String
        get() = "notification_open_custom"

    override fun toBundle(): Bundle =
        Bundle().apply {
            putString("push_message_type", messageType)
            putString("analytics_label", analyticsLabel)
        }
}

/*
 * Screen-view event whose screen tag is the caller's name rather than a constant.
 */
package analytics.events

import android.os.Bundle

data class ScreenNotificationEvent(val screenName: String) : AnalyticsEvent2() {
	override fun toBundle() = Bundle().apply {
		putString("custom_firebase_screen", screenName)
	}

	override fun getEventName() = "screen_view"
}

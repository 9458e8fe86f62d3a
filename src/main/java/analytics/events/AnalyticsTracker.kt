package analytics.events

import com.google.firebase.analytics.FirebaseAnalytics

class AnalyticsTracker(val analytics: FirebaseAnalytics) {
	fun logEvent(event: AnalyticsEvent2) {
		val userId = event.userProperty
		// Pushes the user property attached to the event, if any, before the event itself
		userId?.apply {
			this@AnalyticsTracker.analytics.setUserProperty(name, value)
		}
		// The event is logged whether or not it carries a user property.
		val eventName = event.getEventName()
		val bundle = event.toBundle()
		this.analytics.logEvent(eventName, bundle)
	}
}

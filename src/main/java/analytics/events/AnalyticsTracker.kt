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

	fun track(event: AnalyticsEvent2) = logEvent(event)

	fun trackEvent(event: AnalyticsEvent2) = logEvent(event)

	/** Logs the event that closes a step (a dialog closed without contacting). */
	fun end(event: AnalyticsEvent2) = logEvent(event)
}

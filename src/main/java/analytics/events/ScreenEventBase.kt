package analytics.events

/** Base of screen events that Java classes extend. */
abstract class ScreenEventBase(userProperty: UserProperty?) : AnalyticsEvent2(userProperty)

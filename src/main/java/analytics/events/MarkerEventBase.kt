package analytics.events

/**
 * Base of events that Java classes extend too.
 */
abstract class MarkerEventBase(userProperty: UserProperty? = null) : AnalyticsEvent2(userProperty)

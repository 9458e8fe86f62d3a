package analytics.events

/**
 * Base of events that Java classes extend too.
 */
abstract class DefaultEventBase(userProperty: UserProperty? = null) : AnalyticsEvent2(userProperty)

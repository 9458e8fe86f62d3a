package analytics.events

/**
 * Base of events that Java classes extend too.
 */
abstract class MapScreenEvent(userProperty: UserProperty? = null) : AnalyticsEvent2(userProperty) {
}

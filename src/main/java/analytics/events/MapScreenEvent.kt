package analytics.events

/**
 * Sealed, so subclasses such as MapEvent must stay in this module and package.
 */
sealed class MapScreenEvent : AnalyticsEvent2() {
}

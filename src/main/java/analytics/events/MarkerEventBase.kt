package analytics.events

/**
 * Sealed, so subclasses must be declared in this package and module.
 */
sealed class MarkerEventBase : AnalyticsEvent2()

/*
 * Abstract grouping of AnalyticsEvent2 subclasses, extended by ScreenViewEvent; adds no members.
 */
package analytics.events

abstract class ScreenEvent : AnalyticsEvent2()

/*
 * Abstract grouping of AnalyticsEvent2 subclasses; declares no members of its own.
 */
package analytics.events

abstract class ToggleEvent : AnalyticsEvent2()

/*
 * Abstract grouping of AnalyticsEvent2 subclasses; it adds no members of its own.
 */
package analytics.events

abstract class ContentEvent : AnalyticsEvent2()

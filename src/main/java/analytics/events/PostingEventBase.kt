package analytics.events

/** Base of the events about one posting. */
abstract class PostingEventBase(userProperty: UserProperty?) : AnalyticsEvent2(userProperty)

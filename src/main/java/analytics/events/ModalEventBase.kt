package analytics.events

/** Base of the events of a modal; variant tells the modals apart. */
abstract class ModalEventBase(userProperty: UserProperty?, val variant: Int) : AnalyticsEvent2(userProperty)

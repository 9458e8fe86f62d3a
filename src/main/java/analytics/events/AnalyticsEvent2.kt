package analytics.events

import android.os.Bundle

/**
 * Sealed, so every event subtype is known at compile time. userProperty defaults to none.
 */
sealed class AnalyticsEvent2(val userProperty: UserProperty? = null) {
    open fun toBundle(): Bundle = getParameters()
    open fun getEventName(): String = (this as? BundleBased)?.eventNameKey ?: javaClass.simpleName

    /** The event's parameters, for events that give them here rather than in toBundle. */
    open fun getParameters(): Bundle = Bundle()
}

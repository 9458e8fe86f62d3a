package analytics.events

import android.os.Bundle

/**
 * Sealed, so every event subtype is known at compile time. userProperty defaults to none.
 */
sealed class AnalyticsEvent2(val userProperty: UserProperty? = null) {
    abstract fun toBundle(): Bundle
    abstract fun getEventName(): String
}

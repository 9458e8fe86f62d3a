package analytics.events

import android.os.Bundle

/** What a user does on a listing's screens. */
sealed class ListingGenericUserEvents : AnalyticsEvent2() {
    /** The contact form opened from a listing's gallery. */
    data class UserListingContactSent(private val section: String, private val isLogged: String) : ListingGenericUserEvents() {
        override fun getEventName(): String = "contact"

        override fun getParameters(): Bundle = Bundle().apply {
            putString("custom_firebase_screen", section)
            putString("site_section", section)
            putString("is_logged", isLogged)
        }
    }
}

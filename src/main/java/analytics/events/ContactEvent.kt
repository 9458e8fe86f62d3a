package analytics.events

import android.os.Bundle

/**
 * A contact intent on a posting (the contact buttons and forms), before any lead is sent. The
 * values follow GenerateLeadEvent's order, without the lead id; screenName, when given, names the
 * screen instead of the section.
 */
data class ContactEvent(
    private val postingId: String = "",
    private val userId: String = "",
    private val postingType: String = "",
    private val sourceType: String = "",
    private val postingPosition: String = "",
    private val postingLevel: String = "",
    private val siteSection: String = "",
    private val leadType: String = "",
    private val categoryListing: String = "",
    private val operationType: String = "",
    private val isLogged: String = "",
    private val screenName: String = "",
) : AnalyticsEvent2(), BundleBased {
    override val eventNameKey: String
        get() = "contact"

    override fun toBundle(): Bundle = Bundle().apply {
        putString("custom_firebase_screen", screenName.ifEmpty { if (siteSection.contains("Ficha")) "Ficha" else siteSection })
        putString("posting_id", postingId)
        putString("user_id_custom", userId)
        putString("posting_type", postingType)
        putString("source_type", sourceType)
        putString("posting_position", postingPosition)
        putString("posting_level", postingLevel)
        putString("site_section", siteSection)
        putString("lead_type", leadType)
        putString("category_listing", categoryListing)
        putString("operation_type", operationType)
        putString("is_logged", isLogged)
    }
}

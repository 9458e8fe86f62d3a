/*
 * Turns a lead's details into a "generate_lead" Bundle of string parameters. The userId also goes
 * to the base class as the user property "user_id_custom", so it is sent both ways.
 */
package analytics.events

import android.os.Bundle

data class GenerateLeadEvent(
    private val postingId: String,
    private val leadId: String,
    private val userId: String,
    private val postingType: String,
    private val sourceType: String,
    private val postingPosition: String,
    private val postingLevel: String,
    private val siteSection: String,
    private val leadType: String,
    private val categoryListing: String,
    private val operationType: String,
    private val isLoging: String,
) : AnalyticsEvent2(userProperty = UserProperty("user_id_custom", userId)), BundleBased {
    override val eventNameKey: String
        get() = "generate_lead"

    override fun toBundle(): Bundle =
        Bundle().apply {
            // Any section containing "Ficha" becomes the screen "Ficha", while site_section keeps
            // the full text. For example, "Ficha Similares" gives screen "Ficha", and "Listado"
            // stays "Listado". The match is case-sensitive.
            putString("custom_firebase_screen", if (siteSection.contains("Ficha")) { "Ficha" } else { siteSection })
            putString("posting_id", postingId)
            putString("lead_id", leadId)
            putString("user_id_custom", userId)
            putString("posting_type", postingType)
            putString("source_type", sourceType)
            putString("posting_position", postingPosition)
            putString("posting_level", postingLevel)
            putString("site_section", siteSection)
            putString("lead_type", leadType)
            putString("category_listing", categoryListing)
            putString("operation_type", operationType)
            // The isLoging string is sent as given under "is_logged", with no conversion.
            putString("is_logged", isLoging)
        }
}

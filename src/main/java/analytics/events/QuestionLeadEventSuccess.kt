/*
 * Reports a successful question lead as a generate_lead event. The user id goes to the parent as a
 * user_id_custom UserProperty and is also sent in the bundle. toBundle copies most constructor
 * values one to one under snake_case keys.
 */
package analytics.events

import android.os.Bundle

data class QuestionLeadEventSuccess(val custom_firebase_screen: String, val postingId: String, val user_id_custom: String, val categoryListing: String, val siteSection: String, val leadType: String, val postingType: String, val sourceType: String, val postingPosition: String, val operation_type: String, val posting_level: String, val is_logged: String) :
    AnalyticsEvent2(UserProperty("user_id_custom",user_id_custom)) {
    override fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString("custom_firebase_screen", custom_firebase_screen)
        bundle.putString("posting_id", postingId)
        // The user id is sent both as an event parameter and through the UserProperty passed to
        // the parent.
        bundle.putString("user_id_custom",user_id_custom)
        bundle.putString("category_listing",categoryListing)
        bundle.putString("site_section", siteSection)
        // Only leadType is decorated with text. For example, leadType "X" produces "Enviar mail
        // Pregunta a la inmobiliaria X".
        bundle.putString("lead_type", "Enviar mail Pregunta a la inmobiliaria $leadType")

        bundle.putString("posting_type", postingType)
        bundle.putString("source_type", sourceType)

        bundle.putString("posting_position", postingPosition)

        bundle.putString("operation_type", operation_type)
        bundle.putString("posting_level", posting_level)
        bundle.putString("is_logged", is_logged)
        return bundle
    }

    override fun getEventName(): String ="generate_lead"
}

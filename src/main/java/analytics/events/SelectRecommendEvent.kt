/*
 * Builds a select_posting event on the "Ficha" screen from a posting's id, listing category,
 * operation and property type, location and list position.
 */
package analytics.events

import android.os.Bundle

data class SelectRecommendEvent(
    private val postingId: String,
    private val categoryListing : String,
    private val operationType : String,
    private val propertyType : String,
    private  val province : String,
    private val city: String,
    private val postingPosition : String,
    private val isLoging : String,
) : ContentEvent() {

    override fun getEventName(): String = "select_posting"

    override fun getParameters(): Bundle {
        return Bundle().apply {
            putString("custom_firebase_screen", "Ficha")
            putString("posting_id", postingId)
            putString("category_listing", categoryListing)
            putString("operation_type", operationType)
            putString("property_type", propertyType)
            putString("province", province)
            putString("city", city)
            // The position arrives as a string, so its numbering format is decided by the caller.
            putString("posting_position", postingPosition)
            // posting_list is a constant here; no constructor argument can change it.
            putString("posting_list", "Mas propiedades como esta")
            putString("is_logged", isLoging)
        }
    }
}

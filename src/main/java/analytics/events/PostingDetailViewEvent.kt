/*
 * Builds a "screen_view" event for the posting detail screen. It fixes the screen to "Ficha" and
 * copies each posting attribute and the login flag into a Bundle of strings.
 */
package analytics.events

import android.os.Bundle

data class PostingDetailViewEvent(
    private val postingId: String,
    private val categoryListing: String,
    private val operationType: String,
    private val propertyType: String,
    private val province: String,
    private val city: String,
    private val isLoging: String,
) : ContentEvent(), BundleBased {
    override val eventNameKey: String
        get() = "screen_view"

    override fun toBundle(): Bundle =
        Bundle().apply {
            putString("custom_firebase_screen", "Ficha")
            putString("posting_id", postingId)
            putString("category_listing", categoryListing)
            putString("operation_type", operationType)
            putString("property_type", propertyType)
            putString("province", province)
            putString("city", city)
            // Unlike PostingMapTapEvent, which maps a Boolean, this event receives the login state
            // as text and passes it on unchanged.
            putString("is_logged", isLoging)
        }
}

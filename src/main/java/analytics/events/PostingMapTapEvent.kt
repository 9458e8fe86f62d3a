/*
 * Describes a posting selected from the map as a "select_posting" event. Its fields are public
 * data class properties, and toBundle adds fixed screen values around them.
 */
package analytics.events

import android.os.Bundle

data class PostingMapTapEvent(
    val postingId: String,
    val categoryListing: String,
    val postingType: String,
    val sourceType: String,
    val operationType: String,
    val postingLevel: String,
    val isLogged: Boolean,
) : MapScreenEvent(), BundleBased {

    override val eventNameKey: String
        get() = "select_posting"

    // Source type and position are always reported as fixed values for map taps
    override fun toBundle(): Bundle = Bundle().apply {
        putString("custom_firebase_screen", "Mapa")
        putString("posting_id", postingId)
        putString("category_listing", categoryListing)
        putString("posting_type", postingType)
        putString("source_type", "App")
        putString("posting_position", "Mapa")
        putString("operation_type", operationType)
        putString("posting_level", postingLevel)
        // The Boolean becomes text, so every parameter is a string: true gives "Si", and false
        // gives "No".
        putString("is_logged", if(isLogged) "Si" else "No")
    }
}

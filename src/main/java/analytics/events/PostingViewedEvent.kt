/*
 * Builds the "view_item" analytics bundle for a posting detail under the fixed "Ficha" screen. It
 * maps the listing fields onto the same posting and category keys that ContactEvent uses.
 */
package analytics.events

import android.os.Bundle

/** A featured posting's detail seen: which posting, where it was listed and whether it has a gallery. */
data class PostingViewedEvent(
    private val listingId: String,
    private val listingType: String,
    private val listingPackage: String,
    private val listingPlatform: String,
    private val listingVPP: String,
    private val listingOperation: String,
    private val listingGallery: Boolean,
    private val userLogin: String,
) : ContentEvent() {
    override fun getEventName(): String = "view_item"

    override fun getParameters(): Bundle = Bundle().apply {
        putString("custom_firebase_screen", "Ficha")
        putString("posting_id", listingId)
        putString("category_listing", listingType)
        // listingPackage goes out as posting_type and listingPlatform as source_type, so the names
        // don't match the keys one to one.
        putString("posting_type", listingPackage)
        putString("source_type", listingPlatform)
        putString("posting_position", listingVPP)
        putString("operation_type", listingOperation)
        // The boolean is sent as text: "Si" when the posting has a gallery, "No" otherwise.
        putString("gallery", if (listingGallery) "Si" else "No")
        putString("is_logged", userLogin)
    }
}

/*
 * Reports a "select_content" event for a map CTA. It sends the given siteSection as item_id, with
 * a fixed screen and content type.
 */
package analytics.events

import android.os.Bundle

class SelectMapContentEvent(
    private val siteSection: String,
) : MapScreenEvent(), BundleBased {

    override val eventNameKey: String
        get() = "select_content"

    override fun toBundle(): Bundle = android.os.Bundle().apply {
        putString("custom_firebase_screen", "Mapa")
        putString("content_type", "CTAs del Mapa")
        putString("item_id", siteSection)
    }
}

package analytics.events

import android.os.Bundle

/** A media tab of the posting detail opened (photos, video, 360, plan, map, street view). */
data class MediaSectionEvent(private val item: MediaItem) : ContentEvent() {
    override fun getEventName(): String = "select_content"

    override fun getParameters(): Bundle = Bundle().apply {
        putString("custom_firebase_screen", "Ficha")
        putString("content_type", "Multimedia")
        putString("item_id", item.itemId)
    }
}

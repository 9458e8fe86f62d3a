/*
 * Reports adding a recommended posting to favourites. toBundle ties the position and operation to
 * a fixed recommendations list label.
 */
package analytics.events

import android.os.Bundle

data class FavRecommendedPostingEvent(
    val postingPosition: String,
    val operation: String?
): ContentEvent() {
    override fun getEventName(): String {
        return "add_favourite"
    }

    override fun toBundle(): Bundle {
        return Bundle().apply {
            putString("posting_list", "Mas propiedades como esta")
            putString("posting_position", postingPosition)
            // A null operation is kept as a null value, not dropped.
            putString("operation_type", operation)
        }
    }

}

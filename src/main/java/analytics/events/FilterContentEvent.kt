/*
 * Reports a "select_content" event with a fixed content type, the screen name from
 * AnalyticsKeys.SCREEN_KEY, and the caller's itemId passed through unchanged.
 */
package analytics.events

import android.os.Bundle
import analytics.AnalyticsKeys

class FilterContentEvent(
    private val itemId: String,
) : ScreenEvent(), BundleBased {

    override val eventNameKey: String
        get() = "select_content"

    override fun toBundle(): Bundle =
        Bundle().apply {
            putString("custom_firebase_screen", AnalyticsKeys.SCREEN_KEY)
            putString("content_type", "Filtros y ordenamiento")
            putString("item_id", itemId)
        }

}

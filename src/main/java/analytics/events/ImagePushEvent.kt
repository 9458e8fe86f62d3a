/*
 * Reports a push image error as "error_posting_push_image", with the image URL under "push_error"
 * as its only parameter.
 */
package analytics.events

import android.os.Bundle

data class ImagePushEvent(
    private val imageUrl: String
) : AnalyticsEvent2(), BundleBased {
    override val eventNameKey: String
        get() = "error_posting_push_image"

    override fun toBundle(): Bundle =
        Bundle().apply {
            putString("push_error", imageUrl)
        }
}

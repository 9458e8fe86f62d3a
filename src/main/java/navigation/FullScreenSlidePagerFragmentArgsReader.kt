package navigation

import android.os.Bundle

/** Reads the full-screen pager's navigation arguments; missing ones are empty. */
object FullScreenSlidePagerFragmentArgsReader {
    data class Args(val postingId: String, val listingType: String, val postingPosition: String, val position: String)

    fun read(bundle: Bundle) = Args(
        bundle.getString("postingId") ?: "",
        bundle.getString("postingType") ?: "",
        bundle.getString("postingPosition") ?: "",
        bundle.getString("lastPositionAdapter") ?: ""
    )
}

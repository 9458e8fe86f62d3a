/*
 * Opens the full-screen slide pager for a posting when its image is clicked, passing the posting's
 * identifiers and the holder's adapter position as strings.
 */
package app.listing.ui

import android.os.Bundle
import android.view.View
import androidx.navigation.findNavController
import com.elriren.realestate.adondevivir.R

class SlidePagerClickListener(
    private val postingId: String,
    private val postingType: String?,
    private val postingPosition: String?,
    private val holder: ImageListAdapter.ImageViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        v.findNavController()
            .navigate(
                R.id.action_global_to_full_screen_slide_pager,
                Bundle().apply {
                    putString("postingId", postingId)
                    // Null type and position become empty strings, so both keys always hold a
                    // String.
                    putString("postingType", postingType ?: "")
                    putString("postingPosition", postingPosition ?: "")
                    // The position is read at click time, not when the listener is built.
                    putString(
                        "lastPositionAdapter",
                        holder.layoutPosition.toString()
                    )
                })
    }
}

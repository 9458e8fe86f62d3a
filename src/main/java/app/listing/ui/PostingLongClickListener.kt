/*
 * Handles a long press on a posting, from either the list model or the map model, by opening the
 * vertical gallery with that posting's id; every other argument is a fixed placeholder, and the
 * press is reported as consumed.
 */
package app.listing.ui

import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.db.PostingMini
import com.elriren.realestate.db.PostingMiniForMap

class PostingLongClickListener: View.OnLongClickListener {

    /**
     * Held as Any so both constructors share one field; since it is private and set only in the
     * constructors, it is always one of the two accepted types.
     */
    private var posting: Any

    constructor(posting: PostingMini) {
        this.posting = posting
    }

    constructor(posting: PostingMiniForMap) {
        this.posting = posting
    }

    override fun onLongClick(v: View?): Boolean {
        val args = Bundle()

        when (posting) {
            is PostingMini -> {
                // The explicit cast is needed because Kotlin does not smart-cast a mutable
                // property.
                val postingId = (posting as PostingMini).postingId

                args.putString("postingId", postingId)
                args.putString("postingType", "")
                args.putString("postingPosition", "")
                // The literal text "null" is stored, not a null value.
                args.putString("postingLevel", "null")
                args.putString("categoryListing", "null")
                args.putString("operationType", "null")

                Navigation.findNavController(v!!).navigate(R.id.action_listing_to_vertical_gallery, args)

            }
            is PostingMiniForMap -> {
                val postingId = (posting as PostingMiniForMap).postingId

                args.putString("postingId", postingId)
                args.putString("postingType", "")
                args.putString("postingPosition", "")
                args.putString("postingLevel", "null")
                args.putString("categoryListing", "null")
                args.putString("operationType", "null")
                Navigation.findNavController(v!!).navigate(R.id.action_listing_to_vertical_gallery, args)
            }
        }

        // Returning true consumes the long press, so no ordinary click follows it.
        return true
    }
}

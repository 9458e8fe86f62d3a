/*
 * Chooses DiffUtil identity and content checks by kind. Kind 0 matches nothing, kind 1 compares
 * PostingMini items, and any other kind compares Video items.
 */
package app.listing.ui

import androidx.recyclerview.widget.DiffUtil
import com.elriren.realestate.db.PostingMini
import com.elriren.realestate.db.Video

class FeatureDiffCallback<T : Any>(val kind: Int) : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T) = when (kind) {
        // With kind 0 no pair counts as the same item, so DiffUtil treats every row as removed and
        // reinserted on each update.
        0 -> false
        // The casts throw ClassCastException if the list holds a different item type than the kind
        // expects.
        1 -> (oldItem as PostingMini).postingId == (newItem as PostingMini).postingId
        else -> {
            (oldItem as Video).videoId == (newItem as Video).videoId
        }
    }

    override fun areContentsTheSame(oldItem: T, newItem: T) = when (kind) {
        0 -> false
        1 -> oldItem as PostingMini == newItem as PostingMini
        else ->  (oldItem as Video).videoId == (newItem as Video).videoId
    }
}

/*
 * DiffUtil callback in which the kind picks how items are compared, so T must match the kind or
 * the casts throw. Kind 0 compares Picture items by url alone for both identity and contents, so a
 * picture with an unchanged url is never rebound. Any other kind matches PostingMiniForMap items
 * by id and compares their contents with equals.
 */
package app.listing.ui

import androidx.recyclerview.widget.DiffUtil
import com.elriren.realestate.db.Picture
import com.elriren.realestate.db.PostingMiniForMap

class ItemDiffCallback<T : Any>(
    private val kind: Int,
) : DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(
        oldItem: T,
        newItem: T,
    ): Boolean {
        return when (this.kind) {
            0 -> (oldItem as Picture).url == (newItem as Picture).url
            else -> (oldItem as PostingMiniForMap).id == (newItem as PostingMiniForMap).id
        }
    }

    override fun areContentsTheSame(
        oldItem: T,
        newItem: T,
    ): Boolean {
        return when (this.kind) {
            0 -> (oldItem as Picture).url == (newItem as Picture).url
            else -> (oldItem as PostingMiniForMap) == (newItem as PostingMiniForMap)
        }
    }
}

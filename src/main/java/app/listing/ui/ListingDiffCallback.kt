/*
 * Tells RecyclerView's DiffUtil how to compare list items, picked by a kind code: 0 means
 * ListingItem and any other value means AlertRecord. Contents match through equals. Identity
 * matches on id: section items by their own id, posting items by their posting's id, and alerts by
 * their id. A wrong kind for the item type makes the casts throw.
 */
package app.listing.ui

import androidx.recyclerview.widget.DiffUtil
import alerts.AlertRecord
import app.search.ListingItem
import app.search.PostingItem
import app.search.SectionItem

class ListingDiffCallback<T : Any>(private val kind: Int) : DiffUtil.ItemCallback<T>() {
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return when (kind) {
            LISTING_ITEM -> {
                oldItem as ListingItem
                newItem as ListingItem

                newItem == oldItem
            }
            else -> {
                oldItem as AlertRecord
                newItem as AlertRecord

                oldItem == newItem
            }
        }
    }

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        return when (kind) {
            LISTING_ITEM -> {
                oldItem as ListingItem
                newItem as ListingItem

                // A section and a posting never count as the same item, even with equal ids. This
                // when has no else, so it compiles only while SectionItem and PostingItem cover
                // every ListingItem.
                when (newItem) {
                    is SectionItem -> oldItem is SectionItem && newItem.id == oldItem.id
                    is PostingItem -> oldItem is PostingItem && newItem.posting.id == oldItem.posting.id
                }
            }
            else -> {
                oldItem as AlertRecord
                newItem as AlertRecord

                oldItem.id == newItem.id
            }
        }
    }

    private companion object {
        private const val LISTING_ITEM = 0
    }

}

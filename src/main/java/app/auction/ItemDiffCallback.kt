/*
 * Tells the list differ that two filter items are the same row when their ids match, and unchanged
 * when they are equal.
 */
package app.auction

import androidx.recyclerview.widget.DiffUtil
import ab.FilterItem

class ItemDiffCallback: DiffUtil.ItemCallback<FilterItem>() {
   override fun areContentsTheSame(oldItem: FilterItem, newItem: FilterItem) = oldItem == newItem
   override fun areItemsTheSame(oldItem: FilterItem, newItem: FilterItem) = oldItem.id() == newItem.id()
}

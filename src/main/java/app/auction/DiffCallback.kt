package app.auction

import androidx.recyclerview.widget.DiffUtil
import app.listing.vm.FilterOption

/** Feature values are the same row by id; a label or check change rebinds the row. */
class DiffCallback : DiffUtil.ItemCallback<FilterOption>() {
    override fun areItemsTheSame(oldItem: FilterOption, newItem: FilterOption) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: FilterOption, newItem: FilterOption) =
        oldItem.label == newItem.label && oldItem.isChecked == newItem.isChecked
}

/*
 * Lets ListAdapter treat alerts with the same id as the same row, and redraw that row only when
 * AlertItem's equals reports a change.
 */
package alerts

import model.AlertItem
import androidx.recyclerview.widget.DiffUtil

class AlertDiffCallback : DiffUtil.ItemCallback<AlertItem>() {
    override fun areItemsTheSame(oldItem: AlertItem, newItem: AlertItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: AlertItem, newItem: AlertItem): Boolean {
        return oldItem == newItem
    }
}

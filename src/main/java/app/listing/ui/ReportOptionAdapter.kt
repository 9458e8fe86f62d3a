/*
 * Shows report types as a list of radio buttons, diffed by id for identity and by equals for
 * content. A click on a row goes to a DispatchingClickListener built from this adapter and that
 * row's item.
 */
package app.listing.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.common.vo.ReportType
import dialogs.DispatchingClickListener

class ReportOptionAdapter(val listenerAdapter: OnReportOptionListener) : ListAdapter<ReportType, ReportOptionAdapter.ReportOptionViewHolder>(
    ReportOptionAdapter.ReportTypeDiffCallback()
) {
    interface OnReportOptionListener {
        fun onOptionSelected(option: String)
    }

    override fun onBindViewHolder(holder: ReportOptionViewHolder, holderEntryPosition: Int) {
        val item = super.getItem(holderEntryPosition)
        // A new listener per bind ties clicks to the item this holder currently shows.
        val listener =
            DispatchingClickListener(this, item)
        holder.radioButton.text = item.description
        // Reset on every bind, because a recycled holder would otherwise keep the check from the
        // row it showed before.
        holder.radioButton.isChecked = false
        holder.radioButton.setOnClickListener(listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportOptionViewHolder {
        return ReportOptionViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.list_item_radio_button_option,
                parent,
                false
            )
        )
    }
    class ReportOptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val radioButton: RadioButton = view.findViewById(R.id.txt_option)
    }

    class ReportTypeDiffCallback : DiffUtil.ItemCallback<ReportType>() {
        override fun areItemsTheSame(oldItem: ReportType, newItem: ReportType): Boolean {
            // Same id means same row, so a changed description rebinds that row instead of
            // removing and inserting it.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: ReportType, newItem: ReportType): Boolean {
            return oldItem == newItem
        }
    }

}

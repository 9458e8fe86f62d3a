/*
 * Shows alert frequencies as tappable rows, each with a title, a description and an icon chosen by
 * a Boolean paired with the item. Items enter through submitList, which pairs them with an
 * alternating flag, and AsyncListDiffer diffs each new list against the current one off the main
 * thread before notifying the adapter. A row tap reads the id stored in the row's tag, keeps it in
 * selectedKey and resubmits the current items with the flag true only for the tapped id. So the
 * flag alternates at first and marks the selection after any tap.
 */
package app.listing.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.util.ListUtils
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.common.vo.AlertFrequencies
import java.util.Objects

class AlertAdapter : RecyclerView.Adapter<AlertAdapter.AlertFrequencyViewHolder>(), View.OnClickListener {

    /**
     * Holds the displayed list; getItemCount and onBindViewHolder read currentList, which only
     * changes once a submitted list has been diffed, so a click works from the last applied list
     * rather than one still pending.
     */
    val differ: AsyncListDiffer<Pair<AlertFrequencies, Boolean>> =
        AsyncListDiffer(
            AdapterListUpdateCallback(this),
            AsyncDifferConfig.Builder(AlertFrequencyDiffCallback())
                .build()
        )

    /**
     * Id of the last tapped row, or null before any tap or when the tapped row's tag is not a
     * String.
     */
    var selectedKey: String? = null
    val selectedId: String? get() = selectedKey

    class AlertFrequencyViewHolder(
        view: View,
        onClick: View.OnClickListener,
    ) : RecyclerView.ViewHolder(view) {

        val description: TextView
        val icon: ImageView
        val title: TextView

        init {
            this.title = view.findViewById(R.id.title)
            this.description = view.findViewById(R.id.txt_description)
            this.icon = view.findViewById(R.id.img)
            view.setOnClickListener(onClick)
        }
    }

    override fun getItemCount(): Int = differ.currentList.size

    override fun onBindViewHolder(
        holder: AlertFrequencyViewHolder,
        position: Int,
    ) {
        val (first, second) = differ.currentList[position]
        Objects.requireNonNull(holder)
        // The tag carries the item id so onClick can tell which row was tapped without looking up
        // a position.
        holder.itemView.tag = first.id
        holder.title.text = first.name.value
        holder.description.text = first.detail.description.value
        // True shows icn_group and false shows icn_oval; the flag comes either from submitList's
        // alternation or from onClick's selection match.
        holder.icon.setImageResource(if (second) R.drawable.icn_group else R.drawable.icn_oval)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): AlertFrequencyViewHolder {
        return AlertFrequencyViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_option_alert, parent, false), this
        )
    }

    override fun onClick(v: View) {
        val tag = v.tag
        this.selectedKey = (tag as? String)
        differ.submitList(
            ListUtils
                .toList(
                    differ
                        .currentList.map {
                            // Example: flags [false, true, false] for ids a, b, c and a tap on a
                            // give [true, false, false]; the diff callback sees rows a and b
                            // change and rebinds only those.
                            Pair(it.first, it.first.id == this.selectedKey)
                        }
                )
        )
    }

    fun submitList(list: List<AlertFrequencies>?) {
        val builder = ArrayList<Pair<AlertFrequencies, Boolean>>()
        // Alternates the row icon between consecutive items
        var isMale = false
        if (list != null) {
            for (i in list) {
                builder.add(Pair(i, isMale))
                if (isMale) {
                    isMale = false
                } else {
                    isMale = true
                }
            }
        }
        differ.submitList(builder)
    }

    /**
     * Rows are matched by frequency id, while contents compare the whole Pair, so a change of the
     * flag alone is enough to rebind a row.
     */
    class AlertFrequencyDiffCallback : DiffUtil.ItemCallback<Pair<AlertFrequencies, Boolean>>() {

        override fun areItemsTheSame(
            oldItem: Pair<AlertFrequencies, Boolean>,
            newItem: Pair<AlertFrequencies, Boolean>,
        ): Boolean {
            return oldItem.first.id == newItem.first.id
        }

        override fun areContentsTheSame(
            oldItem: Pair<AlertFrequencies, Boolean>,
            newItem: Pair<AlertFrequencies, Boolean>,
        ): Boolean {
            return oldItem == newItem
        }
    }
}

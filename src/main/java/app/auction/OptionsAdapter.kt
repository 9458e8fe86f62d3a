/*
 * Shows a list that mixes title rows and option rows; an option row has a label, a check and a
 * next arrow, and may highlight the search keyword inside its label. getItemViewType returns the
 * row's layout resource, onCreateViewHolder inflates by that value, and onBindViewHolder casts the
 * holder to match the row, so the three must stay in step. Taps on option rows go to the
 * OptionListener. Diffing checks the row kind first and then the fields compared in
 * OptionDiffCallback.
 */
package app.auction

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.listing.vm.OptionItem
import app.nav.StringNormalizer
import app.nav.setVisible
import com.elriren.realestate.adondevivir.R
import app.databinding.ListItemOptionBinding

class OptionsAdapter(private val listener: OptionListener) :
    ListAdapter<OptionsAdapter.OptionRow, OptionsAdapter.OptionViewHolder>(OptionDiffCallback()) {

    /** Told which option was tapped; a second tap on a checked one unchecks it. */
    interface OptionListener {
        fun onItemSelected(item: OptionItem)

        fun onOptionSelected(value: Any?) {}

        fun onOptionDeselected(value: Any?) {}
    }

    sealed class OptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        class TitleViewHolder(itemView: View) : OptionViewHolder(itemView) {
            val titleView = itemView.findViewById<TextView>(R.id.txt_title)
        }

        class OptionItemViewHolder(val binding: ListItemOptionBinding, val listener: OptionListener) :
            OptionViewHolder(binding.root)
    }

    sealed class OptionRow {
        data class RowTitle(val label: String) : OptionRow()

        data class Row(val payload: OptionItem) : OptionRow()
    }

    override fun getItemViewType(position: Int): Int {
        // Using the layout id as the view type lets onCreateViewHolder inflate by it directly; the
        // sealed row class makes this when exhaustive.
        return when (getItem(position)) {
            is OptionRow.RowTitle -> R.layout.list_item_option_title
            is OptionRow.Row -> R.layout.list_item_option
        }
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        when (val option = getItem(position)) {
            is OptionRow.RowTitle -> (holder as OptionViewHolder.TitleViewHolder).run {
                titleView.text = option.label
            }

            is OptionRow.Row -> (holder as OptionViewHolder.OptionItemViewHolder).run {
                val item = option.payload
                val keyword = item.keyword
                var initIndex = -1
                if (keyword != null) {
                    // The search is case-insensitive and runs on the normalized label. If that
                    // gives "casa grande" and the keyword is "gran", initIndex is 5 and the span
                    // below covers 5 up to 9.
                    initIndex = StringNormalizer.normalize(item.label).indexOf(keyword.toString(), 0, true)
                }

                val itemText = if (keyword != null && initIndex >= 0) {
                    // The span is set on the raw label at positions found in the normalized one,
                    // so the two are taken to line up character for character.
                    SpannableString(item.label).apply {
                        val highlightColor = ContextCompat.getColor(binding.root.context, R.color.blue_1ea7dd)
                        // With inclusive-exclusive, text inserted at the span's start joins it,
                        // and text inserted at its end does not.
                        setSpan(
                            ForegroundColorSpan(highlightColor),
                            initIndex,
                            initIndex + keyword.toString().length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                } else {
                    // With no keyword, or no match, the label is shown plain.
                    item.label
                }
                binding.txtOption.text = itemText

                binding.run {
                    imgChecked.setVisible(item.isChecked)
                    imgNext.setVisible(item.hasNext)
                    setClickListener(View.OnClickListener { listener.onItemSelected(item) })
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder =
        when (viewType) {
            R.layout.list_item_option_title -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_option_title, parent, false)

                OptionViewHolder.TitleViewHolder(view)
            }
            else -> {
                val binding = ListItemOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                OptionViewHolder.OptionItemViewHolder(binding, listener)
            }
        }

    class OptionDiffCallback : DiffUtil.ItemCallback<OptionRow>() {
        // Rows of the same kind whose displayed values all match
        override fun areContentsTheSame(oldItem: OptionRow, newItem: OptionRow): Boolean {
            // A row compared with one of the other kind is never equal. hasNext is not compared,
            // so a row whose only change is its arrow keeps its bound view.
            return when (newItem) {
                is OptionRow.RowTitle ->
                    oldItem is OptionRow.RowTitle &&
                            newItem.label == oldItem.label
                is OptionRow.Row ->
                    oldItem is OptionRow.Row &&
                            newItem.payload.label == oldItem.payload.label &&
                            newItem.payload.isChecked == oldItem.payload.isChecked &&
                            newItem.payload.value == oldItem.payload.value &&
                            newItem.payload.keyword == oldItem.payload.keyword
            }
        }

        // Rows of the same kind with matching id and label
        override fun areItemsTheSame(oldItem: OptionRow, newItem: OptionRow): Boolean {
            // Because the label is part of identity, a relabelled option with the same id is
            // treated as a removed row plus a new one, not as a change.
            return when (newItem) {
                is OptionRow.RowTitle ->
                    oldItem is OptionRow.RowTitle &&
                            newItem.label == oldItem.label
                is OptionRow.Row ->
                    oldItem is OptionRow.Row &&
                            newItem.payload.id == oldItem.payload.id &&
                            newItem.payload.label == oldItem.payload.label
            }
        }
    }
}

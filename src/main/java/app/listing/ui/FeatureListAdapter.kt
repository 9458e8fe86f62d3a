/*
 * Shows feature rows under title rows in a RecyclerView. getItemViewType maps TitleItem to 0 and
 * FeatureItem to 1, onCreateViewHolder builds the matching holder, and onBindViewHolder casts the
 * holder back by item type. Feature rows color the first match of the item's query, show a check
 * mark when checked, and get a DispatchingClickListener built from this adapter and the item.
 */
package app.listing.ui

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListItemOptionBinding
import app.search.FeatureItem
import app.search.FeatureListItem
import app.search.TitleItem
import app.nav.StringNormalizer
import app.nav.setVisible
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.db.Feature
import dialogs.DispatchingClickListener

/**
 * FeatureDiffCallback(0) never reports matching items, so every submitted list rebinds all rows.
 */
class FeatureListAdapter(
    val listener: OnFeatureSelectedListener
) : ListAdapter<FeatureListItem, RecyclerView.ViewHolder>(FeatureDiffCallback(0)) {

    /**
     * Any other FeatureListItem subtype throws, so the list must hold only TitleItem and
     * FeatureItem.
     */
    override fun getItemViewType(position: Int): Int = when (val item = currentList[position]) {
        is TitleItem -> 0
        is FeatureItem -> 1
        else -> throw NoWhenBranchMatchedException()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = currentList[position]) {
            is TitleItem -> (holder as TitleViewHolder).titleView.text = item.title
            is FeatureItem -> (holder as RowViewHolder).also { rowHolder ->
                val listener = DispatchingClickListener(this, item)
                val text = item.displayText()
                // The match is case-insensitive and searched in StringNormalizer.normalize(text), but the span
                // is applied to the unnormalized text. Both must keep the same character
                // positions. For example, text "Pool" with query "oo" gives startIndex 1 and spans
                // 1 to 3. No query or no match gives -1.
                val startIndex = item.query?.let { StringNormalizer.normalize(text).indexOf(it, 0, true) } ?: -1
                rowHolder.binding.apply {
                    if (item.query != null && startIndex >= 0) {
                        val spannableText = SpannableString(text)
                        spannableText.setSpan(
                            ForegroundColorSpan(root.context.getColor(R.color.blue_1ea7dd)),
                            startIndex,
                            startIndex + item.query.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        txtOption.text = spannableText
                    } else {
                        // The plain text also replaces any span left from an earlier bind of this
                        // recycled holder.
                        txtOption.text = text
                    }

                    // Set on every bind because a recycled holder may still show the previous
                    // row's check state.
                    imgChecked.setVisible(item.isChecked)
                    // A new listener is bound each time so clicks carry the item now shown in this
                    // holder.
                    setClickListener(listener)
                }
            }
        }
    }

    /**
     * Any viewType other than 0 yields a RowViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == 0) {
            TitleViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_option_title,
                    parent,
                    false
                )
            )
        } else RowViewHolder(ListItemOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    class RowViewHolder(
        val binding: ListItemOptionBinding
    ) : RecyclerView.ViewHolder(binding.root)

    class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // Looked up once per holder, so binding does not search the view tree again.
        val titleView: TextView = itemView.findViewById(R.id.txt_title)
    }

    interface OnFeatureSelectedListener {
        fun onFeatureSelected(feature: Feature)

        /**
         * By default a click is handled the same way as a selection, unless an implementer
         * overrides it.
         */
        fun onFeatureClicked(feature: Feature) = onFeatureSelected(feature)
    }
}

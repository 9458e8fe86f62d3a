/*
 * Lists suggested locations with the name in bodyText and the description in titleText. When the
 * item carries a query, the part of the name that matches the query is coloured. Rows are matched
 * across updates by location id. Each row's click goes through a DispatchingClickListener built
 * from this adapter and a ListItem wrapping the location.
 */
package app.auction

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.db.SuggestedLocation
import app.databinding.ClickableTextBinding
import app.nav.StringNormalizer
import dialogs.DispatchingClickListener
import rb.ListItem
import rb.SuggestedLocationItem

class SuggestedLocationAdapter(val listener: LocationListener) : ListAdapter<SuggestedLocationItem, RecyclerView.ViewHolder>(
  SuggestedLocationDiffCallback()
) {

  interface LocationListener {

    fun onLocationClick(location: SuggestedLocation)

    /**
     * By default onSuggestionSelected forwards to onLocationClick, so an implementer only has to
     * provide onLocationClick.
     */
    fun onSuggestionSelected(location: SuggestedLocation) = onLocationClick(location)
  }

  class SuggestedViewHolder(val binding: ClickableTextBinding) : RecyclerView.ViewHolder(binding.root)

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
    val viewHolder = holder as SuggestedViewHolder

    getItem(i)?.let { item: SuggestedLocationItem ->
      val clickListener = DispatchingClickListener(this, ListItem(item.location))
      with(viewHolder.binding) {

        if(item.query != null) {

          // The match is searched on the normalized forms of both strings, ignoring case. For
          // example, if normalization leaves them unchanged, the name "Lima Centro" and the query
          // "cen" give index 5.
          val index = StringNormalizer.normalize(item.location.name).indexOf(StringNormalizer.normalize(item.query), ignoreCase = true)
          if(index >= 0) {
            val spannableString = SpannableString(item.location.name)
            // The span runs from index over query-length characters, so in the example characters
            // 5 to 8 ("Cen") are coloured. INCLUSIVE_EXCLUSIVE grows the span for text inserted at
            // its start but not at its end.
            spannableString.setSpan(
              ForegroundColorSpan(
                viewHolder.binding.root.context.getColor(
                  R.color.blue_1ea7dd
                )
              ), index, index + item.query.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            this.bodyText.text = spannableString
          } else
            this.bodyText.text = item.location.name
        } else
          bodyText.text = item.location.name

        this.titleText.text = item.location.description

        setClickListener(clickListener)
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
    val binding = DataBindingUtil.inflate<ClickableTextBinding>(LayoutInflater.from(parent.context), R.layout.list_item_suggested, parent, false)
    return SuggestedViewHolder(binding)
  }

  class SuggestedLocationDiffCallback : DiffUtil.ItemCallback<SuggestedLocationItem>() {

    /**
     * Equal ids mark the same row, so a change of position animates as a move rather than a
     * removal and an insertion.
     */
    override fun areItemsTheSame(oldItem: SuggestedLocationItem, newItem: SuggestedLocationItem) : Boolean = oldItem.location.id == newItem.location.id

    /**
     * The query is compared too, so a new query rebinds the row and redraws the highlight even
     * when the location itself is unchanged.
     */
    override fun areContentsTheSame(oldItem: SuggestedLocationItem, newItem: SuggestedLocationItem)
      = oldItem.location.id == newItem.location.id && oldItem.location.name == newItem.location.name && oldItem.query == newItem.query && oldItem.location.description == newItem.location.description
  }
}

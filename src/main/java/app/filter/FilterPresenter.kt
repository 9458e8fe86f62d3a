/*
 * Lists operation types as tappable rows in a ListAdapter, diffing by equality. Each bind sets the
 * row's title from a string resource for four known types, or from the enum name for the rest. It
 * then attaches a DispatchingClickListener built from this adapter and the row's type.
 */
package app.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.common.vo.ListingType
import dialogs.DispatchingClickListener

/** The other operation types a search can take ("more" list), one row each. */
class FilterPresenter(val listener: SearchTypeListener) :
    ListAdapter<ListingType, FilterPresenter.TypeViewHolder>(TypeDiffCallback()) {

    interface SearchTypeListener {
        fun onSearchTypeSelected(searchType: ListingType)

        /**
         * Defaults to onSearchTypeSelected, so implementers need only that one method.
         */
        fun onListingTypeSelected(type: ListingType) = onSearchTypeSelected(type)
    }

    class TypeViewHolder(view: android.view.View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.txt_title)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TypeViewHolder =
        TypeViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_option_title, parent, false))

    override fun onBindViewHolder(holder: TypeViewHolder, position: Int) {
        val type = getItem(position)
        // Types without a case show their enum name as raw, untranslated text.
        when (type) {
            ListingType.DEVELOPMENT -> holder.title.setText(R.string.home_btn_development)
            ListingType.TEMPORARY -> holder.title.setText(R.string.home_btn_temporary)
            ListingType.TRASPASO -> holder.title.setText(R.string.home_btn_traspaso)
            ListingType.AUCTION_BR -> holder.title.setText(R.string.home_btn_auction)
            else -> holder.title.text = type.name
        }
        // A new listener on every bind, so a recycled row reports the type it now shows.
        holder.itemView.setOnClickListener(DispatchingClickListener(this, type))
    }

    class TypeDiffCallback : DiffUtil.ItemCallback<ListingType>() {
        /**
         * Enum values are the items themselves, so the identity and content checks are the same
         * equality.
         */
        override fun areItemsTheSame(oldItem: ListingType, newItem: ListingType) = oldItem == newItem
        override fun areContentsTheSame(oldItem: ListingType, newItem: ListingType) = oldItem == newItem
    }
}

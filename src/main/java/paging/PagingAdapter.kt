package paging

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.elriren.realestate.db.PostingMini

/**
 * Base of the results adapters: a list told apart by diffCallback, or by equality when none is
 * given. listener hears which posting of the list was picked.
 */
abstract class PagingAdapter<T : Any, VH : RecyclerView.ViewHolder>(diffCallback: DiffUtil.ItemCallback<T>?) :
    ListAdapter<T, VH>(diffCallback ?: EqualItems()) {

    fun interface ListingListener {
        fun onListingSelected(posting: PostingMini)
    }

    lateinit var listener: ListingListener

    private class EqualItems<T : Any> : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem

        override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
    }
}

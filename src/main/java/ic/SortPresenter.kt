/*
 * Binds PostingSort items as radio rows through a ListAdapter that diffs them with
 * SortDiffCallback. The row text falls back from label to value, and the check mark comes from
 * selectedValue at bind time. Each tap hands the adapter and its sort to a
 * DispatchingClickListener.
 */
package ic

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.db.PostingSort
import dialogs.DispatchingClickListener

/** The orders the results can take, one radio row each; the filter's current order is checked. */
class SortPresenter(val listener: ItemSelectionListener) :
    ListAdapter<PostingSort, SortPresenter.SortViewHolder>(SortDiffCallback()) {

    interface ItemSelectionListener {
        fun onItemSelected(itemSelected: String)

        /**
         * Defaults to onItemSelected, so an implementer only has to write onItemSelected.
         */
        fun onSortSelected(value: String) = onItemSelected(value)
    }

    /** The value of the order in force, checked when its row binds. */
    var selectedValue: String? = null

    class SortViewHolder(val option: RadioButton) : RecyclerView.ViewHolder(option)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortViewHolder =
        SortViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_radio_button_option, parent, false) as RadioButton
        )

    override fun onBindViewHolder(holder: SortViewHolder, position: Int) {
        val sort = getItem(position)
        holder.option.text = sort.label ?: sort.value
        /**
         * selectedValue is read only here, so rows already bound keep their old check mark until
         * they are bound again.
         */
        holder.option.isChecked = sort.value == selectedValue
        holder.option.setOnClickListener(DispatchingClickListener(this, sort))
    }

    class SortDiffCallback : DiffUtil.ItemCallback<PostingSort>() {
        /**
         * Rows match by value alone, so a sort whose label changes under the same value rebinds
         * its row in place.
         */
        override fun areItemsTheSame(oldItem: PostingSort, newItem: PostingSort) = oldItem.value == newItem.value
        override fun areContentsTheSame(oldItem: PostingSort, newItem: PostingSort) = oldItem == newItem
    }
}

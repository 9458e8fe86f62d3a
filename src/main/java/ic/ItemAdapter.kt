package ic

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import dialogs.DispatchingClickListener

/** The options of a dialog (phone numbers, alert choices) as rows of text; a tap hands the option to listener. */
class ItemAdapter(val listener: ItemSelectionListener) : RecyclerView.Adapter<ItemAdapter.ItemViewHolder>() {

    /** The screens name the pick after what they list; each name runs the next one. */
    interface ItemSelectionListener {
        fun onItemSelected(itemSelected: String) {}

        fun onPhoneSelected(itemSelected: String) = onItemSelected(itemSelected)

        fun onItemClicked(itemSelected: String) = onPhoneSelected(itemSelected)
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val text: TextView = itemView.findViewById(android.R.id.text1)
    }

    val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem

        override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    })

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
    )

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = differ.currentList[position]
        holder.text.text = item
        holder.itemView.setOnClickListener(DispatchingClickListener(this, item))
    }

    override fun getItemCount() = differ.currentList.size
}

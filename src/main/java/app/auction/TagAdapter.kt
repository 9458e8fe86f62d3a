/*
 * Binds a fixed list of label strings to chip rows. The list is given at construction and never
 * changes, so the count is always its size.
 */
package app.auction

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elriren.realestate.adondevivir.R

/** The labels of a stored search, one chip each (not clickable). */
class TagAdapter(private val tags: List<String>) : RecyclerView.Adapter<TagAdapter.TagViewHolder>() {

    class TagViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The chip in the layout is read as a plain TextView.
         */
        val label: TextView = view.findViewById(R.id.chip)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TagViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_chip, parent, false))

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        // Labels are trimmed before they are shown, so " Lima " appears as "Lima".
        holder.label.text = tags[position].trim()
    }

    override fun getItemCount(): Int = tags.size
}

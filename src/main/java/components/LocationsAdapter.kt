/*
 * Shows a mixed list whose items are BSRELocation or SearchLocation, each unwrapped to its
 * BSRELocation for display, diffing and callbacks. Binding sets the name and the check mark, and
 * attaches two click listeners that hand the unwrapped location to the AskUserInfoViewModel given
 * at construction. Diffing matches rows by location id and redraws a row when its items differ or
 * their selected flags change.
 */
package components

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.search.SearchLocation
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.db.BSRELocation

/**
 * Rows of the several-locations picker: places of the tree (BSRELocation) or search results
 * (SearchLocation, checked when already chosen). A tap on the name picks the place, a tap on the
 * arrow opens the places inside it.
 */
class LocationsAdapter(private val listener: AskUserInfoViewModel) :
    ListAdapter<Any, LocationsAdapter.LocationViewHolder>(LocationDiffCallback()) {

    /**
     * Finds the three views once per inflated row, so binding does not search the layout again.
     */
    class LocationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.txt_option)
        val checked: View = view.findViewById(R.id.img_checked)
        val next: View = view.findViewById(R.id.img_next)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LocationViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_option, parent, false))

    /**
     * Listeners are set again on every bind, so a recycled row reports the location it now shows.
     */
    override fun onBindViewHolder(holder: LocationViewHolder, position: Int) {
        val item = getItem(position)
        val location = locationOf(item)
        holder.name.text = location.name
        // A plain BSRELocation gives null here, so tree rows never show the check.
        holder.checked.visibility = if ((item as? SearchLocation)?.selected == true) View.VISIBLE else View.GONE
        holder.name.setOnClickListener { listener.onLocationRemoved(location) }
        holder.next.setOnClickListener { listener.onLocationAdded(location) }
    }

    class LocationDiffCallback : DiffUtil.ItemCallback<Any>() {
        /**
         * A SearchLocation and a BSRELocation with the same id count as the same row.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any) = locationOf(oldItem).id == locationOf(newItem).id

        /**
         * For two BSRELocation items both selected values are null, so equals alone decides; for
         * SearchLocation items a changed selected flag forces a redraw even when equals holds.
         */
        @Suppress("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any) =
            oldItem == newItem && (oldItem as? SearchLocation)?.selected == (newItem as? SearchLocation)?.selected
    }

    private companion object {
        /**
         * An item of any other type fails here with ClassCastException.
         */
        fun locationOf(item: Any): BSRELocation = if (item is SearchLocation) item.location else item as BSRELocation
    }
}

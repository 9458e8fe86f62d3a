/*
 * Lists SelectedLocation entries, named places by their name and the user's coordinates as "near
 * me", through a DiffUtil list adapter. Each row gets a LocationItemClickListener that carries the
 * location and a kind flag, and that listener reaches the Listener callbacks.
 */
package app.auction

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.listing.vm.SelectedLocation
import app.search.CoordinatesFilter
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.db.BSRELocation

/** The locations chosen for a search, a place or "near me"; a tap hands the location on. */
class LocationAdapter(private val listener: Listener) :
    ListAdapter<SelectedLocation, LocationAdapter.LocationViewHolder>(SelectedLocationDiffCallback()) {

    /**
     * onExpand and onCollapse do nothing by default, so an implementer needs only the two location
     * callbacks.
     */
    interface Listener {
        fun onNamedLocation(location: BSRELocation)
        fun onCoordinatesLocation(location: CoordinatesFilter)
        fun onExpand(location: Any?) {}
        fun onCollapse(location: Any?) {}
    }

    /**
     * Holds the row's text view and also keeps the listener on the holder.
     */
    class LocationViewHolder(view: View, val listener: Listener) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.txt_option)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LocationViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.list_item_option, parent, false), listener
    )

    override fun onBindViewHolder(holder: LocationViewHolder, position: Int) {
        // The row type decides both the text and the kind passed to the click listener: 0 for a
        // named place, 1 for coordinates.
        when (val location = getItem(position)) {
            is SelectedLocation.Named -> {
                holder.name.text = location.location.name
                // A new listener is set on every bind, so a recycled row never keeps the location
                // it showed before.
                holder.itemView.setOnClickListener(LocationItemClickListener(listener, location, 0))
            }
            is SelectedLocation.Coordinates -> {
                // Coordinates have no name, so the row shows the fixed "near me" string.
                holder.name.setText(R.string.search_near_me)
                holder.itemView.setOnClickListener(LocationItemClickListener(listener, location, 1))
            }
        }
    }

    class SelectedLocationDiffCallback : DiffUtil.ItemCallback<SelectedLocation>() {
        /**
         * Both checks are plain equality, so any change to a location counts as a different item,
         * which is removed and inserted rather than rebound.
         */
        override fun areItemsTheSame(oldItem: SelectedLocation, newItem: SelectedLocation) = oldItem == newItem
        override fun areContentsTheSame(oldItem: SelectedLocation, newItem: SelectedLocation) = oldItem == newItem
    }
}

/*
 * Shows a list of AlertRecord rows, each with a title, its comma-separated filters drawn as tags,
 * and click targets. onCreateViewHolder inflates a row and gives the holder the FilterListener.
 * onBindViewHolder fills the row from the item at that position and attaches
 * FilterActionClickListener instances, each given the holder, the record and 0 or 1.
 */
package app.listing.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.auction.TagAdapter
import app.observers.Constants
import app.search.SearchFilter
import analytics.events.AnalyticsTracker
import alerts.AlertRecord
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.widget.DisplayableFlexbox

class FilterAdapter2(private val listener: FilterListener, private val fbAnalytics: AnalyticsTracker) : ListAdapter<AlertRecord, RecyclerView.ViewHolder>(ListingDiffCallback(1)) {

    /**
     * The holder carries this contract; the adapter itself calls neither method.
     */
    interface FilterListener {
        fun onFilterSelected(filter: SearchFilter, position: Int)
        fun onFilterRemoved(filter: SearchFilter)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FilterViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_recent_filter, parent, false), listener, fbAnalytics)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val holderFilter = getItem(position)

        (holder as FilterViewHolder).apply {

            // A record with neither a title nor filters is set to GONE so it takes no space, and
            // binding still continues below.
            if (holderFilter.title.isEmpty() && holderFilter.filters.isEmpty()) {

                holder.itemView.visibility = View.GONE

            }

            title.text = holderFilter.title
            if (holderFilter.filters.isNotBlank()) {
                // split(",") keeps every piece, so "a,b" gives two tags and "a,b," gives a third,
                // empty tag.
                adapter = TagAdapter(holderFilter.filters.split(","))
                filterList.layoutManager = DisplayableFlexbox(holder.itemView.context)
                filterList.adapter = adapter
            } else {
                // Clearing the adapter stops a recycled holder from still showing the previous
                // record's tags.
                filterList.adapter = null
            }
            container.setOnClickListener(FilterActionClickListener(holder, holderFilter, 0))
            // The alert card gets a click target only when Constants.SHOW_ALERT is true.
            if (Constants.SHOW_ALERT) {
                alertCard.setOnClickListener(FilterActionClickListener(holder, holderFilter, 1))
            }
        }

    }

    class FilterViewHolder(view: View, val listener: FilterListener, fbAnalytics: AnalyticsTracker) : RecyclerView.ViewHolder(view) {

        /**
         * Reading this before a bind with non-blank filters throws
         * UninitializedPropertyAccessException.
         */
        lateinit var adapter: TagAdapter
        private val infoLine = view.findViewById<View>(R.id.line_1)
        val container: ConstraintLayout = view.findViewById(R.id.constraintlayout_search_filter)
        val filterList: RecyclerView = view.findViewById(R.id.recycler_filters)
        val alertCard: CardView = view.findViewById(R.id.card_alert)
        val title = view.findViewById<TextView>(R.id.txt_title)
    }

}

package app.listing.ui

import android.view.View
import androidx.lifecycle.Observer
import app.network.result.Resource
import app.search.SearchFilter
import com.elriren.realestate.db.PostingMiniForMap
import com.elriren.realestate.listing.vo.PostingsResult
import viewmodel.MarkerCluster

/**
 * The map page's observers, one kind per source: 0 clear requests, 1 the listing filter,
 * 2 the search results, 3 the results of the visible area, 4 the postings, 5 the count label,
 * 6 the marker clusters, 7 the drawn polygon.
 */
class ViewModelObserver(private val fragment: MapListingsFragment, private val kind: Int) : Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> if (value == true) fragment.clearMap()
            1 -> {
                val filter = value as SearchFilter? ?: return
                if (fragment.viewModel.filter.value != filter) fragment.viewModel.filter.value = filter
            }
            2, 3 -> {
                val resource = value as Resource<PostingsResult>? ?: return
                if (resource is Resource.Success) {
                    fragment.binding.cardView.visibility = View.VISIBLE
                    if (kind == 3) fragment.binding.postingsButton.visibility = View.GONE
                }
            }
            4 -> {
                val postings = value as List<PostingMiniForMap>?
                fragment.binding.recycler.visibility = if (postings.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            5 -> fragment.binding.textPostings.text = value as String?
            // Before the map is ready there is nothing to draw on; onMapReady draws them.
            6 -> if (fragment.isMapReady) fragment.refreshMarkers(value as List<MarkerCluster>?)
            else -> if (fragment.isMapReady) fragment.refreshMarkers(fragment.viewModel.markerList.value)
        }
    }
}

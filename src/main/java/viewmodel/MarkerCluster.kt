package viewmodel

import com.elriren.realestate.db.PostingMiniForMap
import com.google.android.gms.maps.model.LatLng

/** Postings drawn as one marker at position. */
data class MarkerCluster(
    val postings: List<PostingMiniForMap>,
    val position: LatLng,
    val title: String
)

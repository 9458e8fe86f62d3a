package viewmodels

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.network.result.NetworkBoundResource
import app.network.result.Resource
import app.search.PolygonFilter
import app.search.SearchFilter
import com.elriren.realestate.db.PostingMini
import com.elriren.realestate.db.PostingMiniForMap
import com.elriren.realestate.listing.ui.MarkerState
import com.elriren.realestate.listing.vo.PostingsResult
import com.google.android.gms.maps.model.LatLng
import listings.ListingsRepository
import posting.PostingRepository
import viewmodel.MarkerCluster

/**
 * The results on the map: the postings of the filter (or of the area drawn or shown) with a point,
 * grouped into one marker per spot, the posting in focus and the ones already seen, and the area
 * the user draws (its points, the strokes, the polygons).
 */
class MapListingsViewModel(
    val repository: PostingRepository,
    val app: Application
) : ViewModel(), app.listing.ui.PostingAdapter.PostingActionListener {

    /** The filter whose results the map shows. */
    val filter = MutableLiveData<SearchFilter>()

    val searchResults: LiveData<Resource<PostingsResult>> = Transformations.switchMap(filter) { search(it) }

    /** The results of the area drawn or visible, once the user searches there. */
    val areaResults: LiveData<Resource<PostingsResult>> = Transformations.switchMap(filter) { f ->
        if (f.locationFilter is PolygonFilter) searchResults else MutableLiveData()
    }

    val postings: LiveData<List<PostingMiniForMap>> = Transformations.map(searchResults) { resource ->
        resource.data?.result.orEmpty().filter { it.location?.postingGeolocation?.point != null }.map(::forMap)
    }
    val listings = MutableLiveData<List<PostingMiniForMap>?>()

    /** "N" postings on the map. */
    val label: LiveData<String> = Transformations.map(postings) { it.size.toString() }

    private val focused = MutableLiveData<String?>()
    private val seen = LinkedHashSet<String>()

    val markerList: LiveData<List<MarkerCluster>> = Transformations.switchMap(postings) { list ->
        Transformations.map(focused) { clusters(list) }
    }

    /** The area drawn: its points, the strokes and the closed polygons. */
    val points = MutableLiveData<List<LatLng>>()
    val drawnPolygon = MutableLiveData<List<LatLng>>()

    /** The stroke handed on when it ends: the area shown and offered to apply (one at a time). */
    val polygonPoints: MutableLiveData<List<LatLng>> get() = drawnPolygon
    val polygons: MutableLiveData<List<LatLng>> get() = drawnPolygon
    var previousPoints: List<LatLng> = emptyList()
    var polylines: List<List<LatLng>>? = null
    val updates = MutableLiveData<List<LatLng>?>()
    val clearRequests = MutableLiveData<Boolean>()
    var drawEnabled = true
    var isDrawing = false
    var isCleared = false
    var needsRefresh = false

    /** The posting whose card is in focus; a touch on the map clears it. */
    val selectedItem: MutableLiveData<String?> get() = focused

    /** Set when a stroke ends: the area is drawn on the map and can be applied. */
    var isAreaDrawn: Boolean
        get() = isDrawing
        set(value) {
            isDrawing = value
            if (value) isCleared = false
        }

    init {
        focused.value = null
    }

    fun addPin(latLng: LatLng) {
        points.value = points.value.orEmpty() + latLng
    }

    /** Marks (isSet) or unmarks a card's posting as a favourite; the value is the posting's id. */
    override fun observeFavorite(postingId: String, isSet: Boolean): LiveData<Resource<String>> = Transformations.map(
        object : NetworkBoundResource<Map<String, Any?>, Map<String, Any?>>(repository.appExecutors) {
            override fun createCall() =
                if (isSet) repository.remote.api.addFavorite(postingId) else repository.remote.api.removeFavorite(postingId)
        }.asLiveData()
    ) { it.mapData { postingId } }

    override fun setFavorite(postingId: String, enabled: Boolean) {
        postings.value?.firstOrNull { it.id == postingId }?.favorite = enabled
        repository.appExecutors.diskIO.execute { repository.database.postingDao().setMiniMapFavorite(postingId, enabled) }
    }

    /** Whether the posting in focus is a favourite. */
    override fun isFavorite(): Boolean = postings.value?.firstOrNull { it.id == focused.value }?.favorite == true

    override fun clearSelection() {
        focused.value?.let { seen.add(it) }
        focused.value = null
    }

    override fun getSessionId(): String = repository.authRepository.getUserId() ?: ""

    fun focusPosting(postingId: String) {
        focused.value?.let { seen.add(it) }
        focused.value = postingId
    }

    /** The first of the postings in that state, with the text its marker shows. */
    fun findByState(postings: List<PostingMiniForMap>, state: MarkerState): MarkerLabel? =
        postings.firstOrNull { stateOf(it.id) == state }?.let { MarkerLabel(it.id, priceOf(it)) }

    fun clearDrawing() {
        points.value = null
        drawnPolygon.value = null
        polylines = null
        isDrawing = false
        clearRequests.value = true
    }

    fun clearLastPolygon() {
        polygons.value = null
    }

    private fun stateOf(id: String) = when (id) {
        focused.value -> MarkerState.FOCUS
        in seen -> MarkerState.SEE
        else -> MarkerState.DONTSEE
    }

    private fun clusters(list: List<PostingMiniForMap>): List<MarkerCluster> =
        list.groupBy { it.postingGeoLocation?.point!!.let { p -> Math.round(p.latitude!! * 1000) to Math.round(p.longitude!! * 1000) } }
            .values.map { group ->
                val point = group.first().postingGeoLocation?.point!!
                MarkerCluster(group, LatLng(point.latitude!!, point.longitude!!), group.size.toString())
            }

    private fun priceOf(posting: PostingMiniForMap): String =
        posting.priceOperationTypes?.firstOrNull()?.prices?.firstOrNull()?.let { price ->
            price.formattedAmount ?: listOfNotNull(price.currency, price.amount).joinToString(" ")
        } ?: ""

    private fun search(filter: SearchFilter): LiveData<Resource<PostingsResult>> =
        object : NetworkBoundResource<PostingsResult, PostingsResult>(repository.appExecutors) {
            override fun createCall() = repository.remote.api.search(
                "postings?" + ListingsRepository.queryOf(filter) + "&page=1&limit=" + MAP_LIMIT)
        }.asLiveData()

    /** A marker's text: the price of the posting it stands for. */
    data class MarkerLabel(val postingId: String, val label: String)

    companion object {
        const val MAP_LIMIT = 100

        fun forMap(posting: PostingMini) = PostingMiniForMap(
            posting.id, posting.title, posting.unitsQuantity, posting.unitsTotalAreaRange,
            posting.unitsRoomsQuantityRange, posting.unitsGaragesQuantityRange, posting.unitsBathroomsQuantityRange,
            posting.tags, posting.favorite, posting.priceOperationTypes, posting.location?.address?.name,
            posting.features, posting.postingType, posting.pictures?.firstOrNull(),
            posting.location?.postingGeolocation, posting.publisher, posting.publication
        )
    }
}

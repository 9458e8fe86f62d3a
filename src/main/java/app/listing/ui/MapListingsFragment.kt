/*
 * Shows listing markers on a Google map above a snapping horizontal list of posting cards, and
 * keeps the two in step. onCreate() gets the view models, onCreateView() inflates the layout and
 * asks for the map, and onActivityCreated() wires observers and button listeners built with this
 * fragment and an integer code. Once onMapReady() sets mMap, refreshMarkers() rebuilds every map
 * marker from view-model clusters, and onCameraIdle() picks a marker style by zoom that
 * updateMarkerIcons() applies. A drawn search area is shown as polylines with a close marker, and
 * clearMap() replaces it with a filter on the visible region. The camera position survives pauses
 * through shared preferences.
 */
package app.listing.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import androidx.core.os.bundleOf
import android.os.RemoteException
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.SnapHelper
import app.di.AnalyticsScreen
import app.nav.FragmentUtils
import app.nav.setOnScrollIdleListener
import app.databinding.MapSearchBinding
import app.observers.CredentialsProvider
import app.observers.ObserverDispatcher
import app.search.FilterEntry
import app.search.PolygonFilter
import analytics.events.AnalyticsTracker
import analytics.events.MapTagEvent
import analytics.events.PostingSource
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.gms.tasks.TaskExecutors
import com.google.maps.android.ui.IconGenerator
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.db.PostingMiniForMap
import com.elriren.realestate.listing.ui.MarkerMode
import com.elriren.realestate.listing.ui.MarkerState
import base.BaseFragment
import app.config.UserConfig
import decoration.SpacingItemDecoration
import viewmodels.ListingViewModel
import viewmodels.MapListingsViewModel
import viewmodel.MarkerCluster

/**
 * The fromFeed flag passed here is written into the arguments bundle by init, so the getter below
 * reads it back from there rather than from a field.
 */
class MapListingsFragment(
    fromFeed: Boolean = false
) : BaseFragment(),
    AnalyticsScreen,
    OnMapReadyCallback,
    GoogleMap.OnMarkerClickListener,
    GoogleMap.OnCameraIdleListener,
    GoogleMap.OnCameraMoveStartedListener {
    init {
        arguments = bundleOf(KEY_FROM_FEED to fromFeed)
    }

    // Kept in the arguments, so the map made again after a rotation is still the feed's.
    val fromFeed: Boolean get() = requireArguments().getBoolean(KEY_FROM_FEED)

    companion object {
        const val DEFAULT_MARKER_MODE = 0
        // Shared by init and the fromFeed getter; both must use this key for the flag to be read
        // back.
        private const val KEY_FROM_FEED = "map_listings_from_feed"
    }

    /**
     * Saves the camera target and zoom as strings so onMapReady() can restore them. The guard
     * skips saving when the map never became ready, since mMap would still be unset.
     */
    override fun onPause() {
        super.onPause()
        if (::mMap.isInitialized) {
            with(sharedPreferences.edit()) {
                putString("map_camera_position_target_lat", mMap.cameraPosition.target.latitude.toString())
                putString("map_camera_position_target_lng", mMap.cameraPosition.target.longitude.toString())
                putString("map_camera_position_zoom", mMap.cameraPosition.zoom.toString())
                apply()
            }
        }
    }

    /**
     * Serves both as the DOT/MINI cutoff in onCameraIdle() and as the minimum zoom moveCameraTo() jumps to.
     */
    private val zoomThreshold = 13
    /**
     * Inside this class only clearMap() writes it, always to true; while it is true,
     * refreshMarkers() no longer redraws the drawn area.
     */
    var isCleared = false

    /**
     * Backing field for firstLatLng; previousLatLng below backs secondLatLng the same way.
     */
    private var lastLatLng: LatLng? = null
    private var previousLatLng: LatLng? = null
    /**
     * Set only when onMapReady() restores a saved camera position.
     */
    private var cameraTarget: LatLng? = null
    /**
     * Stays null until the first onCameraIdle(), and updateMarkerIcons() sets no icons while it is
     * null.
     */
    private var markerMode: MarkerMode? = null

    lateinit var binding: MapSearchBinding
    lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    lateinit var mMap: GoogleMap
    /**
     * Lets callers test readiness, since reading mMap before onMapReady() throws
     * UninitializedPropertyAccessException.
     */
    val isMapReady: Boolean get() = ::mMap.isInitialized

    lateinit var viewModel: MapListingsViewModel
    lateinit var listingViewModel: ListingViewModel

    /**
     * Backing field for hasPendingDraw.
     */
    var pendingUpdate = false

    // The names the drawing listener uses: a stroke is armed while the draw button is on.
    var hasPendingDraw: Boolean
        get() = pendingUpdate
        set(value) { pendingUpdate = value }
    /**
     * The same list object that clearMap() removes from the map and empties, so polylines added
     * through this getter are cleared along with the rest.
     */
    val polylineList: MutableList<Polyline> get() = polylines
    var firstLatLng: LatLng?
        get() = lastLatLng
        set(value) { lastLatLng = value }
    var secondLatLng: LatLng?
        get() = previousLatLng
        set(value) { previousLatLng = value }

    var selectedMarker: Marker? = null
    private var source: String? = null
    private var filter: FilterEntry? = null

    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var userConfig: UserConfig
    lateinit var sharedPreferences: SharedPreferences

    lateinit var credentialsProvider: CredentialsProvider

    lateinit var fbAnalytics: AnalyticsTracker

    /**
     * Holds only the cluster markers made in refreshMarkers(); the close marker is never added.
     * The list is replaced, not cleared, on each refresh.
     */
    private var markers = ArrayList<Marker>()
    /**
     * Holds the outline drawn while viewModel.isDrawing is set; refreshMarkers() clears it before
     * adding, so it keeps at most one polyline at a time.
     */
    private val circles = ArrayList<Polyline>()
    private val polylines = ArrayList<Polyline>()

    /**
     * Maps zoom to a style: 12.5 gives DOT, 13 or 17 gives MINI, 17.5 gives FULL. Icons are
     * rebuilt only when the style changes, because each rebuild inflates one view per marker.
     */
    override fun onCameraIdle() {
        val currentZoom = mMap.cameraPosition.zoom
        val newMode = when {
            currentZoom < zoomThreshold -> MarkerMode.DOT
            currentZoom <= 17f -> MarkerMode.MINI
            else -> MarkerMode.FULL
        }
        if (newMode != markerMode) {
            markerMode = newMode
            updateMarkerIcons()
        }
    }

    /**
     * Needs viewModel and listingViewModel from onCreate() and binding from onCreateView(), so it
     * must run after both.
     */
    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)

        viewModel.searchResults.observe(viewLifecycleOwner, ViewModelObserver(this, 2))
        viewModel.areaResults.observe(viewLifecycleOwner, ViewModelObserver(this, 3))
        // postings has two observers: this one and, further down, the ObserverDispatcher that
        // feeds the card adapter.
        viewModel.postings.observe(viewLifecycleOwner, ViewModelObserver(this, 4))
        viewModel.label.observe(viewLifecycleOwner, ViewModelObserver(this, 5))

        // requestLastLocation() and onMapReady() read this client, so it must be set before they
        // call it.
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(requireActivity())

        binding.drawButton.setBackgroundTintList(
            ColorStateList.valueOf(
                requireContext().getColor(R.color.white)
            )
        )
        binding.drawButton.setImageTintList(
            ColorStateList.valueOf(
                requireContext().getColor(R.color.newColorPrimary)
            )
        )

        binding.btnLocation.setOnClickListener(MapButtonClickListener(this, 1))
        binding.drawButton.setOnClickListener(MapButtonClickListener(this, 2))

        // Falls back to PostingSource.APP's type when no "Source" value is saved; the adapter
        // receives it.
        source = sharedPreferences.getString("Source", PostingSource.APP.sourceType)

        // The snap helper makes the list settle on one card at a time; the scroll-idle listener
        // below reads the first visible position to decide which posting to focus.
        val snapHelper: SnapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.recycler)

        val rv = PostingAdapter(
            R.layout.list_item_posting_recyclermap,
            parentFragmentManager,
            fbAnalytics,
            null,
            listingViewModel.detailInfo,
            viewModel,
            viewLifecycleOwner,
            activity,
            FragmentUtils.isLoggedIn(this),
            credentialsProvider.credential(),
            source = source
        )
        binding.recycler.setAdapter(rv)
        binding.recycler.addItemDecoration(SpacingItemDecoration(10))

        viewModel.markerList.observe(viewLifecycleOwner, ViewModelObserver(this, 6))
        viewModel.postings.observe(viewLifecycleOwner, ObserverDispatcher(rv))
        binding.cardView.setOnClickListener(MapButtonClickListener(this, 3))
        // When scrolling stops, the card at the first visible position is cast to
        // PostingMiniForMap and its id is sent to focusPosting(), so scrolling the list changes
        // the focused marker.
        setOnScrollIdleListener(binding.recycler) {
            val postingId = (binding.recycler.layoutManager as LinearLayoutManager)
                .let(LinearLayoutManager::findFirstVisibleItemPosition)
                .let { position -> rv.currentList[position] as PostingMiniForMap }
                .id
            viewModel.focusPosting(postingId)
        }
        viewModel.drawnPolygon.observe(viewLifecycleOwner, ViewModelObserver(this, 7))

        binding.postingsButton.setOnClickListener(MapButtonClickListener(this, 0))
        // The separator is visible only when the map is shown from the feed.
        binding.bottomSeparator.setVisibility(if (!fromFeed) View.GONE else View.VISIBLE)
    }

    /**
     * Draws every coordinate list as a 12-pixel purple polyline, but fits the camera only to the
     * list with the most points; on a tie the earlier list wins because the test is strictly
     * greater. The outer list and the largest inner list must be non-empty, or first() throws.
     * These polylines are not kept in circles or polylines.
     */
    fun drawPolylinesAndFit(polylineCoords: List<List<LatLng>>) {
        var listWithMorePoints = polylineCoords.first()

        polylineCoords.forEach { list ->
            if (list.size > listWithMorePoints.size) {
                listWithMorePoints = list
            }
            PolylineOptions().apply {
                addAll(list)
                color(Color.argb(255, 58, 12, 61))
                width(12f)
            }.also {
                mMap.addPolyline(it)
            }
        }

        val largerList = listWithMorePoints
        // Seeds the bounding box with the first point and widens it point by point; for (-34.60,
        // -58.40) and (-34.55, -58.45) the box runs from (-34.60, -58.45) to (-34.55, -58.40).
        var minLatitude = largerList.first().latitude
        var minLongitude = largerList.first().longitude
        var maxLatitude = largerList.first().latitude
        var maxLongitude = largerList.first().longitude
        largerList.forEach { point ->
            if (point.latitude < minLatitude) {
                minLatitude = point.latitude
            }
            if (point.longitude < minLongitude) {
                minLongitude = point.longitude
            }
            if (point.longitude > maxLongitude) {
                maxLongitude = point.longitude
            }
            if (point.latitude > maxLatitude) {
                maxLatitude = point.latitude
            }
        }

        // Calculate bounds from min and max latitude and longitude
        val southwest = LatLng(minLatitude, minLongitude)
        val northeast = LatLng(maxLatitude, maxLongitude)
        val bounds = LatLngBounds(southwest, northeast)

        // The padding is 65dp in pixels: at a density of 2.75 that is 178.75, truncated to 178.
        mMap.moveCamera(
            CameraUpdateFactory.newLatLngBounds(
                bounds,
                // 65dp
                (resources.displayMetrics.density * 65.0).toInt()
            )
        )
    }

    /**
     * Rebuilds the map from scratch: mMap.clear() removes every marker and polyline, then the
     * drawn area is redrawn unless isCleared is set, then one marker per cluster is added and the
     * current style is applied. A null or empty list leaves the map without cluster markers and
     * does not scroll the cards.
     */
    fun refreshMarkers(markers: List<MarkerCluster>?) {
        this.markers = ArrayList()
        mMap.clear()

        if (!isCleared) {
            // drawnPolygon holds the area's points. While one is shown, the postings button is
            // hidden until a camera gesture brings it back in onCameraMoveStarted().
            viewModel.drawnPolygon.value?.let { cluster ->
                binding.postingsButton.setVisibility(View.GONE)

                // Polylines from the view model take precedence; the plain outline with a close
                // marker is drawn only when there are none and drawing is in progress.
                if (!viewModel.polylines.isNullOrEmpty()) {
                    drawPolylinesAndFit(viewModel.polylines!!)
                } else if (viewModel.isDrawing) {
                    PolylineOptions().apply {
                        addAll(cluster)
                        color(Color.argb(255, 58, 12, 61))
                        width(12f)
                    }.also {
                        circles.clear()
                        circles.add(mMap.addPolyline(it))
                    }
                    // The close marker sits on the area's first point, so the point list must not
                    // be empty.
                    val closeMarker = MarkerOptions().apply {
                        position(cluster[0])
                        icon(BitmapDescriptorFactory.fromResource(R.drawable.icn_map_clear))
                    }
                        .let { markerOptions ->
                            mMap.addMarker(markerOptions)
                        }
                    // Tag the marker so a click on it clears the drawn area
                    try {
                        // This string must match the one compared in onMarkerClick(), or clicking
                        // the marker won't clear the area.
                        closeMarker.tag = "close_marker_tag"
                    } catch (exception: RemoteException) {
                        // Turns the checked RemoteException into the maps library's unchecked
                        // RuntimeRemoteException; every other try/catch in this class does the
                        // same.
                        throw RuntimeRemoteException(exception)
                    }
                }
            }
        }
        if (!markers.isNullOrEmpty()) {
            // Returns the card list to its first item whenever a new non-empty set of markers
            // arrives.
            binding.recycler.smoothScrollToPosition(0)
            markers.forEach { marker ->
                val mapMarker = MarkerOptions()
                    .apply {
                        position(marker.position)

                        // Centres the icon on the position, since the custom icons are circles and
                        // rectangles rather than pins.
                        anchor(0.5f, 0.5f)
                    }
                    .let { options ->
                        mMap.addMarker(options)
                    }
                try {
                    // The cluster is attached here, as the close-marker tag is above.
                    // updateMarkerIcons() and onMarkerClick() read it back and skip any marker
                    // whose value is not a MarkerCluster.
                    mapMarker.tag = marker
                } catch (exception: RemoteException) {
                    throw RuntimeRemoteException(exception)
                }
                this.markers.add(mapMarker)
                Log.d("markers", markers[0].toString())
            }
        }
        // Runs even when no markers were added, and does nothing while markerMode is still null.
        updateMarkerIcons()
    }

    /**
     * Shows the configured default location at zoom 4; before the map is ready this does nothing.
     */
    fun moveToDefaultCamera() {
        if (::mMap.isInitialized) {
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(userConfig.defaultLocation, 4f))
        }
    }

    /**
     * Below zoom 13, for example at 10, it jumps to the point at zoom 13 so the next idle shows
     * MINI markers; at 13 or above it only recentres and keeps the user's zoom.
     */
    fun moveCameraTo(lng: LatLng) {
        if (::mMap.isInitialized) {
            if (mMap.cameraPosition.zoom < zoomThreshold) {
                mMap.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        lng,
                        zoomThreshold.toFloat()
                    )
                )
            } else {
                val cameraUpdate = try {
                    CameraUpdateFactory.newLatLng(lng)
                } catch (exception: RemoteException) {
                    throw RuntimeRemoteException(exception)
                }
                mMap.moveCamera(cameraUpdate)
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun requestLastLocation() {
        fusedLocationProviderClient.lastLocation
            .addOnCompleteListener(TaskExecutors.MAIN_THREAD, LocationCompleteListener(this, 1))
    }

    /**
     * Takes ListingViewModel from the activity's store and MapListingsViewModel from the parent
     * fragment's store, so this fragment must be hosted inside a parent fragment or
     * parentFragment!! throws.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // Activity-scoped listing view model
        val activityFactory = viewModelFactory
        val activityStore = requireActivity().viewModelStore
        val listingName = ListingViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // Same key format as ViewModelProvider's default key, so callers using the default
        // provider on this store get the same instance. A value of another type under the key is
        // replaced, and the displaced one is cleared.
        val listingKey = "androidx.lifecycle.ViewModelProvider.DefaultKey:$listingName"
        val listingModel = ViewModelProvider(activityStore, activityFactory).get(listingKey, ListingViewModel::class.java)
        listingViewModel = listingModel as ListingViewModel

        // Map view model shared with the parent fragment
        val parentFactory = viewModelFactory
        val parentStore = parentFragment!!.viewModelStore
        val mapName = MapListingsViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        val mapKey = "androidx.lifecycle.ViewModelProvider.DefaultKey:$mapName"
        val mapModel = ViewModelProvider(parentStore, parentFactory).get(mapKey, MapListingsViewModel::class.java)
        viewModel = mapModel as MapListingsViewModel


        // Observed with the fragment itself as owner, since this runs before any view exists.
        listingViewModel.filterState.observe(this, ViewModelObserver(this, 1))
    }

    /**
     * One IconGenerator with no background is reused for every marker, so the inflated view's own
     * background is the visible shape. For each cluster, a FOCUS match picks blue, otherwise a SEE
     * match picks gray, otherwise orange. Markers whose tag is not a MarkerCluster are skipped.
     */
    fun updateMarkerIcons() {
        val iconFactory = IconGenerator(context)
        iconFactory.setBackground(null)
        // markerMode stays null until onCameraIdle() first runs. Until then no icons are set.
        when (markerMode) {
            MarkerMode.DOT -> {
                markers.forEach { marker ->
                    val cluster = marker.tag as? MarkerCluster
                    if (cluster == null) {
                        return@forEach
                    }
                    val focusKey = viewModel.findByState(cluster.postings, MarkerState.FOCUS)
                    val dontSeeKey = viewModel.findByState(cluster.postings, MarkerState.DONTSEE)
                    val seeKey = viewModel.findByState(cluster.postings, MarkerState.SEE)
                    // A single posting gets a plain circle; a cluster gets a circle showing its
                    // count, so a cluster of 3 with a SEE match and no FOCUS match is a gray
                    // circle reading "3".
                    val view = LayoutInflater.from(context).inflate(
                        if (cluster.postings.size == 1)
                            R.layout.marker_posting_circle
                        else
                            R.layout.marker_postings_circle,
                        null
                    )
                    if (cluster.postings.size > 1) {
                        view.findViewById<TextView>(R.id.txt).text = cluster.postings.size.toString()
                    }
                    val bkgResId = when {
                        focusKey != null -> R.drawable.bkg_marker_blue
                        seeKey != null -> R.drawable.bkg_marker_gray
                        else -> R.drawable.bkg_marker_orange
                    }
                    view.setBackgroundResource(bkgResId)
                    iconFactory.setContentView(view)

                    marker.setIcon(BitmapDescriptorFactory.fromBitmap(iconFactory.makeIcon())) //pin image
                }
            }

            MarkerMode.MINI, MarkerMode.FULL -> {
                markers.forEach { marker ->
                    val cluster = marker.tag as? MarkerCluster
                    if (cluster == null) {
                        return@forEach
                    }
                    val focusKey = viewModel.findByState(cluster.postings, MarkerState.FOCUS)
                    val dontSeeKey = viewModel.findByState(cluster.postings, MarkerState.DONTSEE)
                    val seeKey = viewModel.findByState(cluster.postings, MarkerState.SEE)
                    val view = LayoutInflater.from(context)
                        .inflate(R.layout.marker_posting_rectangle, null)
                    val txtView = view.findViewById<TextView>(R.id.txt)
                    // The label comes from the FOCUS match first, then DONTSEE, then SEE; a
                    // cluster of several postings puts its title on the line above. MINI and FULL
                    // render the same here.
                    txtView.text = if (cluster.postings.size == 1) {
                        (focusKey ?: dontSeeKey ?: seeKey)?.label

                    } else
                        "${cluster.title}\n${(focusKey ?: dontSeeKey ?: seeKey)?.label}"
                    val bkgResId = when {
                        focusKey != null -> R.drawable.bkg_marker_blue_mini_full
                        seeKey != null -> R.drawable.bkg_marker_gray_mini_full
                        else -> R.drawable.bkg_marker_orange_mini_full
                    }
                    view.setBackgroundResource(bkgResId)
                    iconFactory.setContentView(view)

                    marker.setIcon(BitmapDescriptorFactory.fromBitmap(iconFactory.makeIcon()))
                }
            }

            null -> {
            }
        }
    }

    /**
     * Drops the drawn area and searches the visible region instead: it sets isCleared, clears the
     * drawing in the view model, removes the outline and drawn polylines, and sets needsRefresh.
     * The map must be ready, as mMap is read directly.
     */
    fun clearMap() {
        isCleared = true
        viewModel.clearDrawing()
        circles.forEach {
            try {
                it.remove()
            } catch (exception: RemoteException) {
                throw RuntimeRemoteException(exception)
            }
        }
        circles.clear()
        polylines.forEach {
            try {
                it.remove()
            } catch (exception: RemoteException) {
                throw RuntimeRemoteException(exception)
            }
        }
        polylines.clear()
        viewModel.isDrawing = false

        viewModel.needsRefresh = true

        val projection = mMap.projection
        val visibleRegion = try {
            projection.visibleRegion
        } catch (exception: RemoteException) {
            throw RuntimeRemoteException(exception)
        }

        // The four corners are listed in order around the region (far left, far right, near right,
        // near left), so the polygon's edges do not cross.
        listingViewModel.applyFilter(
            PolygonFilter(
                listOf(
                    visibleRegion.farLeft,
                    visibleRegion.farRight,
                    visibleRegion.nearRight,
                    visibleRegion.nearLeft
                ),
                true
            )
        )

    }

    /**
     * Logs a tag event for every click. The close marker clears the drawn area. Any other marker
     * is matched to a stored one by tag equality; its cluster's first posting is focused and the
     * cards scroll to that posting's index in postings. Returning true consumes the click, so the
     * map neither centres on the marker nor opens an info window.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        fbAnalytics.logEvent(MapTagEvent())

        if (marker.tag == "close_marker_tag") {
            marker.remove()
            clearMap()
            return true
        }

        this.markers.firstOrNull { it.tag == marker.tag }?.also {
            val cluster = it.tag as? MarkerCluster
            cluster?.postings?.getOrNull(0)?.let { firstPosting ->
                viewModel.focusPosting(firstPosting.id)
                val targetId = firstPosting.id
                val result: Int? = viewModel.postings.value?.indexOfFirst { listing ->
                    listing.id == targetId
                }
                result?.also { index ->
                    binding.recycler.smoothScrollToPosition(index)
                }
            }
        }
        return true
    }

    /**
     * Restores the saved camera only when all three keys exist; otherwise it goes to the default
     * location unless the current filter is a PolygonFilter. It then registers listeners and draws
     * the markers already loaded. If either location permission is granted, it asks for the last
     * location with code 0.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap

        if (sharedPreferences.contains("map_camera_position_target_lat") &&
            sharedPreferences.contains("map_camera_position_target_lng") &&
            sharedPreferences.contains("map_camera_position_zoom")
        ) {

            cameraTarget = LatLng(
                sharedPreferences.getString("map_camera_position_target_lat", null)!!.toDouble(),
                sharedPreferences.getString("map_camera_position_target_lng", null)!!.toDouble()
            )
            val zoom =
                sharedPreferences.getString("map_camera_position_zoom", null)!!.toFloat()

            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(cameraTarget!!, zoom))
        } else {
            val filterListing = listingViewModel.filterState.value

            if (filterListing?.locationFilter !is PolygonFilter) {
                moveToDefaultCamera()
            }

        }
        mMap.uiSettings.isZoomControlsEnabled = false

        mMap.setOnMarkerClickListener(this)

        try {
            mMap.setOnCameraIdleListener(this)
        } catch (exception: RemoteException) {
            throw RuntimeRemoteException(exception)
        }
        try {
            mMap.setOnCameraMoveStartedListener(this)
        } catch (exception: RemoteException) {
            throw RuntimeRemoteException(exception)
        }

        // Touches on the map's container go to a DrawTouchListener built with this fragment.
        binding.mapLayout.setOnTouchListener(DrawTouchListener(this))

        viewModel.clearRequests.observe(viewLifecycleOwner, ViewModelObserver(this, 0))
        // Markers that came before the map are drawn now.
        refreshMarkers(viewModel.markerList.value)

        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // The built-in my-location button stays off; the last location is requested through
            // the fused client instead.
            mMap.uiSettings.isMyLocationButtonEnabled = false
            fusedLocationProviderClient.lastLocation
                .addOnCompleteListener(TaskExecutors.MAIN_THREAD, LocationCompleteListener(this, 0))
        }
    }

    /**
     * The map is found in the child fragment manager under R.id.map and requested asynchronously,
     * so onMapReady() runs only after this returns. If that id holds no SupportMapFragment, the
     * cast throws.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_map_listings, container, false
        )

        val mapFragment =
            childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)

        return binding.root
    }

    @SuppressLint("MissingPermission")
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults:
        IntArray
    ) {
        // Only request code 1 is handled, and only the first result is checked, so granting coarse
        // location alone in a multi-permission request can be missed.
        if (requestCode == 1) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mMap.uiSettings.isMyLocationButtonEnabled = false

                requestLastLocation()
            }
        }
    }

    override fun onCameraMoveStarted(reason: Int) {

        // Reason 1 is REASON_GESTURE, so only a user pan or zoom shows the postings button again;
        // camera moves made by the code leave it hidden.
        if (reason == 1) {
            binding.postingsButton.setVisibility(View.VISIBLE)
        }
    }

}

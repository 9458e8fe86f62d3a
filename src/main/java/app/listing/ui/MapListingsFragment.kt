package app.listing.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.db.PostingMiniForMap
import com.elriren.realestate.listing.ui.MarkerMode
import com.elriren.realestate.listing.ui.MarkerState
import core.BaseFragment
import app.config.UserConfig
import decoration.SpacingItemDecoration
import e.e_2
import fa.b_2
import t5.r5_2
import viewmodel.ListingViewModel
import viewmodel.MapListingsViewModel
import viewmodel.MarkerCluster
import z.a_2

class MapListingsFragment(
    val fromFeed: Boolean = false
) : BaseFragment(),
    AnalyticsScreen,
    z5.b_2,
    z5.a_2.d_2,
    z5.a_2.a_3,
    z5.a_2.b_2 {

    companion object {
        const val DEFAULT_MARKER_MODE = 0
    }

    override fun B0() {
        super.B0()
        if (::mMap.isInitialized) {
            with(sharedPreferences.edit()) {
                putString("map_camera_position_target_lat", mMap.e().h.h.toString())
                putString("map_camera_position_target_lng", mMap.e().h.i.toString())
                putString("map_camera_position_zoom", mMap.e().i.toString())
                apply()
            }
        }
    }

    /**
     * Serves both as the DOT/MINI cutoff in H() and as the minimum zoom moveCameraTo() jumps to.
     */
    private val zoomThreshold = 13
    private var isCleared = false

    private var lastLatLng: LatLng? = null
    private var previousLatLng: LatLng? = null
    private var cameraTarget: LatLng? = null
    private var markerMode: MarkerMode? = null

    lateinit var binding: MapSearchBinding
    lateinit var fusedLocationProviderClient: y5.a_2
    lateinit var mMap: z5.a_2

    lateinit var viewModel: MapListingsViewModel
    lateinit var listingViewModel: ListingViewModel

    private var pendingUpdate = false

    private var selectedMarker: b6.c_2? = null
    private var source: String? = null
    private var filter: FilterEntry? = null

    lateinit var viewModelFactory: androidx.lifecycle.d0_2
    lateinit var userConfig: UserConfig
    lateinit var sharedPreferences: SharedPreferences

    lateinit var credentialsProvider: CredentialsProvider

    lateinit var fbAnalytics: AnalyticsTracker

    private var markers = ArrayList<b6.c_2>()
    private val circles = ArrayList<b6.f_2>()
    private val polylines = ArrayList<b6.h_2>()

    /**
     * Zoom below 13 gives DOT, 13 to 17 inclusive gives MINI, and above 17 gives FULL. For
     * example, 12.9 is DOT, 17.0 is MINI and 17.1 is FULL. Icons are rebuilt only when the mode
     * changes, so camera moves within one band don't inflate marker views again.
     */
    override fun H() {
        val currentZoom = mMap.e().i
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

    override fun o0(bundle: Bundle?) {
        super.o0(bundle)

        viewModel.searchResults.f(j0(), ViewModelObserver(this, 2))
        viewModel.areaResults.f(j0(), ViewModelObserver(this, 3))
        viewModel.postings.f(j0(), ViewModelObserver(this, 4))
        viewModel.label.f(j0(), ViewModelObserver(this, 5))

        fusedLocationProviderClient = y5.a_2(P0())

        binding.drawButton.setBackgroundTintList(
            ColorStateList.valueOf(
                Q0().getColor(R.color.white)
            )
        )
        binding.drawButton.setImageTintList(
            ColorStateList.valueOf(
                Q0().getColor(R.color.newColorPrimary)
            )
        )

        binding.locationButton.setOnClickListener(MapButtonClickListener(this, 1))
        binding.drawButton.setOnClickListener(MapButtonClickListener(this, 2))

        source = sharedPreferences.getString("Source", PostingSource.APP.sourceType)

        val snapHelper: androidx.recyclerview.widget.g0_2 = androidx.recyclerview.widget.a0_2()
        snapHelper.a(binding.recycler)

        val rv = PostingListAdapter(
            R.layout.list_item_posting_recyclermap,
            W(),
            fbAnalytics,
            null,
            listingViewModel.detailInfo,
            viewModel,
            j0(),
            L(),
            FragmentUtils.resolveFlag(this),
            credentialsProvider.credential(),
            source = source
        )
        binding.recycler.setAdapter(rv)
        binding.recycler.h(SpacingItemDecoration(10))

        viewModel.markerList.f(j0(), ViewModelObserver(this, 6))
        viewModel.postings.f(j0(), ObserverDispatcher(rv))
        binding.cardView.setOnClickListener(MapButtonClickListener(this, 3))
        // The position from the layout manager indexes the adapter's items. The item there must be
        // a PostingMiniForMap, or the cast throws.
        setOnScrollIdleListener(binding.recycler) {
            val postingId = (binding.recycler.layoutManager as LinearLayoutManager)
                .let(LinearLayoutManager::j1)
                .let { position -> rv.k.f[position] as PostingMiniForMap }
                .id
            viewModel.focusPosting(postingId)
        }
        viewModel.drawnPolygon.f(j0(), ViewModelObserver(this, 7))

        binding.searchInZoneButton.setOnClickListener(MapButtonClickListener(this, 0))
        // The bottom separator is shown only when the fragment is created with fromFeed = true.
        binding.bottomSeparator.setVisibility(if (!fromFeed) View.GONE else View.VISIBLE)
    }

    /**
     * Every list is drawn, but the camera fits only the list with the most points. On a tie the
     * earliest list wins. An empty outer list, or an empty longest list, makes first() throw
     * NoSuchElementException.
     */
    fun drawPolylinesAndFit(polylineCoords: List<List<LatLng>>) {
        var listWithMorePoints = polylineCoords.first()

        polylineCoords.forEach { list ->
            if (list.size > listWithMorePoints.size) {
                listWithMorePoints = list
            }
            b6.g_2().apply {
                i1(list)
                k = Color.argb(255, 58, 12, 61)
                j = 12f
            }.also {
                mMap.b(it)
            }
        }

        val largerList = listWithMorePoints
        var minLatitude = largerList.first().h
        var minLongitude = largerList.first().i
        var maxLatitude = largerList.first().h
        var maxLongitude = largerList.first().i
        largerList.forEach { point ->
            if (point.h < minLatitude) {
                minLatitude = point.h
            }
            if (point.i < minLongitude) {
                minLongitude = point.i
            }
            if (point.i > maxLongitude) {
                maxLongitude = point.i
            }
            if (point.h > maxLatitude) {
                maxLatitude = point.h
            }
        }

        // Calculate bounds from min and max latitude and longitude
        val southwest = LatLng(minLatitude, minLongitude)
        val northeast = LatLng(maxLatitude, maxLongitude)
        val bounds = LatLngBounds(southwest, northeast)

        // The padding is 65dp converted to pixels and truncated. At density 2.625 this gives
        // 170.625, which becomes 170 px.
        mMap.c(
            r5_2.f(
                bounds,
                // 65dp
                (b0().displayMetrics.density * 65.0).toInt()
            )
        )
    }

    fun refreshMarkers(markers: List<MarkerCluster>?) {
        // The old marker list is dropped before re-adding, so updateMarkerIcons() only styles
        // markers from this call.
        this.markers = ArrayList()
        mMap.d()

        // isCleared is set by clearMap() and never reset here. After a clear, the drawn polygon is
        // no longer redrawn.
        if (!isCleared) {
            viewModel.drawnPolygon.d()?.let { cluster ->
                binding.searchInZoneButton.setVisibility(View.GONE)

                // Stored polylines take precedence over an in-progress drawing. The close marker
                // is added only in the drawing branch.
                if (!viewModel.polylines.isNullOrEmpty()) {
                    drawPolylinesAndFit(viewModel.polylines!!)
                } else if (viewModel.isDrawing) {
                    b6.g_2().apply {
                        i1(cluster)
                        k = Color.argb(255, 58, 12, 61)
                        j = 12f
                    }.also {
                        circles.clear()
                        circles.add(mMap.b(it))
                    }
                    val closeMarker = b6.d_2().apply {
                        i1(cluster[0])
                        k = e_2.g(R.drawable.icn_map_clear)
                    }
                        .let { markerOptions ->
                            mMap.a(markerOptions)
                        }
                    // Tag the marker so a click on it clears the drawn area
                    try {
                        // This string must match the one compared in o(), or clicking the marker
                        // won't clear the area.
                        closeMarker.a.u0(g5.d_2("close_marker_tag"))
                    } catch (exception: RemoteException) {
                        throw p1.d_2(exception)
                    }
                }
            }
        }
        if (!markers.isNullOrEmpty()) {
            binding.recycler.g0(0)
            markers.forEach { marker ->
                val mapMarker = b6.d_2()
                    .apply {
                        i1(marker.position)

                        l = 0.5f
                        m = 0.5f
                    }
                    .let { options ->
                        mMap.a(options)
                    }
                try {
                    // The cluster is attached here, as the close-marker tag is above.
                    // updateMarkerIcons() and o() read it back and skip any marker whose value is
                    // not a MarkerCluster.
                    mapMarker.a.u0(g5.d_2(marker))
                } catch (exception: RemoteException) {
                    throw p1.d_2(exception)
                }
                this.markers.add(mapMarker)
                Log.d("markers", markers[0].toString())
            }
        }
        updateMarkerIcons()
    }

    fun moveToDefaultCamera() {
        if (::mMap.isInitialized) {
            mMap.c(r5_2.g(userConfig.defaultLocation, 4f))
        }
    }

    fun moveCameraTo(lng: LatLng) {
        if (::mMap.isInitialized) {
            // Below the threshold, the camera zooms in to exactly 13 so the target shows in MINI
            // mode. At or above it, the current zoom is kept.
            if (mMap.e().i < zoomThreshold) {
                mMap.c(
                    r5_2.g(
                        lng,
                        zoomThreshold.toFloat()
                    )
                )
            } else {
                val cameraUpdate = try {
                    androidx.lifecycle.s_2(r5_2.j().I0(lng))
                } catch (exception: RemoteException) {
                    throw p1.d_2(exception)
                }
                mMap.c(cameraUpdate)
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun requestLastLocation() {
        fusedLocationProviderClient.e()
            .c(j6.k_2.a, LocationCompleteListener(this, 1))
    }

    override fun t0(bundle: Bundle?) {
        super.t0(bundle)

        // Activity-scoped listing view model
        val activityFactory = viewModelFactory
        val activityStore = P0().B()
        val listingName = ListingViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // Same key format as ViewModelProvider's default key, so callers using the default
        // provider on this store get the same instance. A value of another type under the key is
        // replaced, and the displaced one has h() called on it.
        val listingKey = "androidx.lifecycle.ViewModelProvider.DefaultKey:$listingName"
        var listingModel = activityStore.a[listingKey]
        if (!ListingViewModel::class.java.isInstance(listingModel)) {
            listingModel = if (activityFactory is androidx.lifecycle.e0_2) {
                activityFactory.b(listingKey, ListingViewModel::class.java)
            } else {
                activityFactory.a(ListingViewModel::class.java)
            }
            activityStore.a.put(listingKey, listingModel)?.h()
        }
        listingViewModel = listingModel as ListingViewModel

        // Map view model shared with the parent fragment
        val parentFactory = viewModelFactory
        // Throws if the fragment has no parent.
        val parentStore = C!!.B()
        val mapName = MapListingsViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        val mapKey = "androidx.lifecycle.ViewModelProvider.DefaultKey:$mapName"
        var mapModel = parentStore.a[mapKey]
        if (!MapListingsViewModel::class.java.isInstance(mapModel)) {
            mapModel = if (parentFactory is androidx.lifecycle.e0_2) {
                parentFactory.b(mapKey, MapListingsViewModel::class.java)
            } else {
                parentFactory.a(MapListingsViewModel::class.java)
            }
            parentStore.a.put(mapKey, mapModel)?.h()
        }
        viewModel = mapModel as MapListingsViewModel

        listingViewModel.filterState.f(this, ViewModelObserver(this, 1))
    }

    fun updateMarkerIcons() {
        val iconFactory = b_2(O())
        iconFactory.b(null)
        // markerMode stays null until H() first runs. Until then no icons are set.
        when (markerMode) {
            MarkerMode.DOT -> {
                markers.forEach { marker ->
                    val cluster = marker.a() as? MarkerCluster
                    if (cluster == null) {
                        return@forEach
                    }
                    val focusKey = viewModel.findByState(cluster.postings, MarkerState.FOCUS)
                    val dontSeeKey = viewModel.findByState(cluster.postings, MarkerState.DONTSEE)
                    val seeKey = viewModel.findByState(cluster.postings, MarkerState.SEE)
                    val view = LayoutInflater.from(O()).inflate(
                        if (cluster.postings.size == 1)
                            R.layout.marker_posting_circle
                        else
                            R.layout.marker_postings_circle,
                        null
                    )
                    if (cluster.postings.size > 1) {
                        view.findViewById<TextView>(R.id.txt).text = cluster.postings.size.toString()
                    }
                    // Background priority is focus, then seen, then unseen. A DONTSEE posting
                    // alone gets the orange default.
                    val bkgResId = when {
                        focusKey != null -> R.drawable.bkg_marker_blue
                        seeKey != null -> R.drawable.bkg_marker_gray
                        else -> R.drawable.bkg_marker_orange
                    }
                    view.setBackgroundResource(bkgResId)
                    iconFactory.c(view)

                    marker.c(e_2.f(iconFactory.a())) //pin image
                }
            }

            MarkerMode.MINI, MarkerMode.FULL -> {
                markers.forEach { marker ->
                    val cluster = marker.a() as? MarkerCluster
                    if (cluster == null) {
                        return@forEach
                    }
                    val focusKey = viewModel.findByState(cluster.postings, MarkerState.FOCUS)
                    val dontSeeKey = viewModel.findByState(cluster.postings, MarkerState.DONTSEE)
                    val seeKey = viewModel.findByState(cluster.postings, MarkerState.SEE)
                    val view = LayoutInflater.from(O())
                        .inflate(R.layout.marker_posting_rectangle, null)
                    val txtView = view.findViewById<TextView>(R.id.txt)
                    // The label prefers the focused posting, then DONTSEE, then SEE. If none
                    // match, the text is null, or "null" after the title in the multi-posting
                    // branch.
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
                    iconFactory.c(view)

                    marker.c(e_2.f(iconFactory.a()))
                }
            }

            null -> {
            }
        }
    }

    fun clearMap() {
        // Marks the map as cleared before anything else, so a refreshMarkers() triggered by
        // clearDrawing() won't redraw the polygon.
        isCleared = true
        viewModel.clearDrawing()
        circles.forEach {
            try {
                it.a.remove()
            } catch (exception: RemoteException) {
                throw p1.d_2(exception)
            }
        }
        circles.clear()
        polylines.forEach {
            try {
                it.a.remove()
            } catch (exception: RemoteException) {
                throw p1.d_2(exception)
            }
        }
        polylines.clear()
        viewModel.isDrawing = false

        viewModel.needsRefresh = true

        val projection = mMap.f()
        val visibleRegion = try {
            projection.i.p1()
        } catch (exception: RemoteException) {
            throw p1.d_2(exception)
        }

        // After clearing, the filter becomes a polygon of the four corners of the visible region.
        // This keeps the results tied to what is on screen.
        listingViewModel.applyFilter(
            PolygonFilter(
                listOf(
                    visibleRegion.j,
                    visibleRegion.k,
                    visibleRegion.i,
                    visibleRegion.h
                ),
                true
            )
        )

    }

    override fun o(marker: b6.c_2): Boolean {
        fbAnalytics.logEvent(MapTagEvent())

        // The close marker is removed and the area cleared. Returning true consumes the click.
        if (marker.a() == "close_marker_tag") {
            marker.b()
            clearMap()
            return true
        }

        // Markers are matched by equality of their attached values, not by identity. Only the
        // cluster's first posting is focused, and the list scrolls to it.
        this.markers.firstOrNull { it.a() == marker.a() }?.also {
            val cluster = it.a() as? MarkerCluster
            cluster?.postings?.getOrNull(0)?.let { firstPosting ->
                viewModel.focusPosting(firstPosting.id)
                val targetId = firstPosting.id
                val result: Int? = viewModel.postings.d()?.indexOfFirst { listing ->
                    listing.id == targetId
                }
                result?.also { index ->
                    binding.recycler.g0(index)
                }
            }
        }
        return true
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun r(googleMap: z5.a_2) {
        mMap = googleMap

        // The camera is restored only when all three keys exist. A non-numeric stored value throws
        // NumberFormatException.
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

            mMap.c(r5_2.g(cameraTarget!!, zoom))
        } else {
            val filterListing = listingViewModel.filterState.d()

            // With a polygon filter the default camera is skipped, leaving the fit to
            // drawPolylinesAndFit().
            if (filterListing?.locationFilter !is PolygonFilter) {
                moveToDefaultCamera()
            }

        }
        mMap.g().t(false)

        mMap.i(this)

        try {
            mMap.a.P1(z5.m_2(this))
        } catch (exception: RemoteException) {
            throw p1.d_2(exception)
        }
        try {
            mMap.a.j1(z5.l_2(this))
        } catch (exception: RemoteException) {
            throw p1.d_2(exception)
        }

        binding.mapLayout.setOnTouchListener(DrawTouchListener(this))

        viewModel.clearRequests.f(this, ViewModelObserver(this, 0))

        // Either fine or coarse permission is enough to fetch the last location.
        if (a_2.a(
                P0(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED ||
            a_2.a(
                P0(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            mMap.g().x(false)
            fusedLocationProviderClient.e()
                .c(j6.k_2.a, LocationCompleteListener(this, 0))
        }
    }

    override fun u0(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_map_listings, container, false
        )

        val mapFragment =
            N().H(R.id.map) as SupportMapFragment
        mapFragment.f1(this)

        return binding.c
    }

    @SuppressLint("MissingPermission")
    override fun D0(
        requestCode: Int, permissions: Array<String>, grantResults:
        IntArray
    ) {
        if (requestCode == 1) {
            // Only the first result is checked. An empty result array, which can come from a
            // cancelled request, is ignored.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mMap.g().x(false)

                requestLastLocation()
            }
        }
    }

    override fun i(reason: Int) {
        // Only reason code 1 reveals the search-in-zone button. Other camera start reasons leave
        // it unchanged.
        if (reason == 1) {
            binding.searchInZoneButton.setVisibility(View.VISIBLE)
        }
    }

}

/*
 * Lets the user draw a search area on a map. onCreateView wires the buttons and asks for the map
 * asynchronously. onActivityCreated gets this screen's view model and the activity-scoped filter
 * view model, then seeds the polygon from any polygon location filter. onMapReady centres the map,
 * observes that polygon and passes touches on the map container to DrawTouchListener. The listener
 * and observer classes reach the drawing state through the public fields and their alias
 * properties, and a tap on any marker clears the drawing through the view model.
 */
package com.elriren.realestate.listing.ui

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.di.AnalyticsScreen
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.elriren.realestate.adondevivir.R
import base.BaseFragment
import app.config.UserConfig
import java.util.Objects
import app.listing.ui.DrawLocationClickListener
import app.listing.ui.DrawTouchListener
import app.observers.ObserverDispatcher
import rb.DrawLocationViewModel
import app.search.PolygonFilter
import app.listing.vm.SearchFilterViewModel

class DrawLocationFragment : BaseFragment(), AnalyticsScreen, OnMapReadyCallback, GoogleMap.OnMarkerClickListener {

    /**
     * Read and written through isDrawMode; starts false.
     */
    var hasPendingDraw: Boolean = false
    lateinit var filterViewModel: SearchFilterViewModel
    /**
     * Must be assigned before onActivityCreated, where provideViewModel reads it for both view
     * models.
     */
    lateinit var viewModelFactory : ViewModelProvider.Factory
    /**
     * Must be assigned before onMapReady, which takes the starting camera position from it.
     */
    lateinit var userConfig : UserConfig
    lateinit var viewModel: DrawLocationViewModel
    lateinit var btnApply: View
    /**
     * Set only in onMapReady; reading it before the map is ready throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mMap: GoogleMap
    lateinit var lytMap: FrameLayout


    // Points of drawn location
    var firstLatLng: LatLng? = null
    var secondLatLng: LatLng? = null
    var btnDraw: FloatingActionButton? = null
    val drawnPoints = ArrayList<Polyline>()
    /**
     * Returns the same list object as drawnPoints, so a change made through either name is seen
     * through both.
     */
    val polylineList: ArrayList<Polyline> get() = drawnPoints
    /**
     * Being a var, this list can be replaced; polylines reads the field on each access, so it
     * always returns the current list.
     */
    var drawnPolygons = ArrayList<Polyline>()

    // The names the polygon observer uses.
    val polylines: ArrayList<Polyline> get() = drawnPolygons
    /**
     * Has no storage of its own: every read and write goes to hasPendingDraw.
     */
    var isDrawMode: Boolean
        get() = hasPendingDraw
        set(value) { hasPendingDraw = value }
    val fabDraw: FloatingActionButton? get() = btnDraw

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        // Its lifetime follows this fragment rather than the activity.
        viewModel = provideViewModel(viewModelStore, DrawLocationViewModel::class.java)
        // Looked up in the activity's store, a different store from the one viewModel comes from.
        filterViewModel = provideViewModel(requireActivity().viewModelStore, SearchFilterViewModel::class.java)

        // Seeds the drawing from the active filter: the points of a PolygonFilter, or null when
        // there is no filter, no location filter or a location filter of another type. postValue
        // delivers on the main thread later, and the observer added in onMapReady still receives
        // the latest value.
        viewModel.polygon.postValue(
            ((filterViewModel.filterLiveData.value?.locationFilter) as? PolygonFilter)?.points
        )
    }

    // Looks the view model up in the store under the default key, creating it with the factory when missing
    private fun <T : ViewModel> provideViewModel(store: ViewModelStore, modelClass: Class<T>): T {
        val factory = viewModelFactory
        val canonicalName = modelClass.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
        // A missing entry, or one of another class, is replaced by a new one from the factory, and
        // the one it replaces is cleared.
        return ViewModelProvider(store, factory).get(key, modelClass)
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // Starts at zoom 4 around the configured default location.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(userConfig.defaultLocation, 4.0f))
        // Cleared before observing: a polygon already held is drawn at once when observed.
        mMap.clear()
        // Bound to the view lifecycle, so the observer stops when the view is destroyed; it needs
        // viewModel, which onActivityCreated has set.
        viewModel.polygon.observe(viewLifecycleOwner, ObserverDispatcher(this))
        mMap.setOnMarkerClickListener(this)
        // Touches are taken on the FrameLayout holding the map, so DrawTouchListener gets them as
        // drawing input.
        lytMap.setOnTouchListener(DrawTouchListener(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val v: View = inflater.inflate(R.layout.fragment_draw_location, container, false)
        btnApply = v.findViewById(R.id.btn_apply)
        // INVISIBLE keeps its space in the layout while hiding it.
        btnApply.setVisibility(View.INVISIBLE)
        v.findViewById<TextView>(R.id.toolbar_title).setText(R.string.search_draw)
        // The integer tells DrawLocationClickListener which button was pressed: 0 for up, 1 for
        // apply and 2 for draw.
        v.findViewById<View>(R.id.up).setOnClickListener(DrawLocationClickListener(this, DEFAULT_INT))

        val mapFragment = childFragmentManager.findFragmentById(R.id.map)
        // If the layout has no map fragment, this throws a NullPointerException with this message
        // before the cast; onMapReady is called later, once the map is ready.
        Objects.requireNonNull(mapFragment, "null cannot be cast to non-null type com.google.android.gms.maps.SupportMapFragment")
        (mapFragment as SupportMapFragment).getMapAsync(this)

        lytMap = v.findViewById(R.id.lyt_draw_map)
        btnApply.setOnClickListener(DrawLocationClickListener(this, 1))
        btnDraw = v.findViewById<FloatingActionButton>(R.id.btn_draw)
        btnDraw?.backgroundTintList = ColorStateList.valueOf(
            requireContext().getColor(R.color.white)
        )
        btnDraw?.imageTintList = ColorStateList.valueOf(
            requireContext().getColor(R.color.newColorPrimary)
        )
        btnDraw?.setOnClickListener(DrawLocationClickListener(this, 2))
        // The inflated view is not attached to a parent, so rootView is v itself.
        return v.rootView
    }

    override fun onMarkerClick(request: Marker): Boolean {

        // Any marker tap wipes the drawing, whichever marker was tapped.
        viewModel.clearDrawing()
        // Returning true consumes the event, so the map skips its default of centring on the
        // marker and showing its info window.
        return true
    }

    companion object {
        const val DEFAULT_INT = 0;
    }

}

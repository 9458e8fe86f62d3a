package com.elriren.realestate.listing.ui

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.b0_2
import androidx.lifecycle.d0_2
import androidx.lifecycle.e0_2
import androidx.lifecycle.g0_2
import app.di.AnalyticsScreen
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.elriren.realestate.adondevivir.R
import gc.BaseFragment
import app.config.UserConfig
import java.util.Objects
import app.listing.ui.DrawLocationClickListener
import app.listing.ui.DrawTouchListener
import app.observers.ObserverDispatcher
import rb.DrawLocationViewModel
import app.search.PolygonFilter
import t5.r5_2
import app.listing.vm.SearchFilterViewModel

class DrawLocationFragment : BaseFragment(), AnalyticsScreen, z5.b_2, z5.a_2.d_2 {

    /**
     * Only declared here; no code in this file reads or sets it.
     */
    var hasPendingDraw: Boolean = false
    lateinit var filterViewModel: SearchFilterViewModel
    lateinit var viewModelFactory : d0_2
    lateinit var userConfig : UserConfig
    lateinit var viewModel: DrawLocationViewModel
    lateinit var btnApply: View
    lateinit var mMap: z5.a_2
    lateinit var lytMap: FrameLayout


    // Points of drawn location
    var firstLatLng: LatLng? = null
    var secondLatLng: LatLng? = null
    var btnDraw: FloatingActionButton? = null
    val drawnPoints = ArrayList<b6.f_2>()
    var drawnPolygons = ArrayList<b6.h_2>()

    override fun o0(bundle: Bundle?) {
        M = true
        // viewModel is assigned before polygon is seeded below; reading the lateinit property
        // earlier would throw.
        viewModel = provideViewModel(B(), DrawLocationViewModel::class.java)
        // Looked up in P0().B(), a different store from the one viewModel comes from.
        filterViewModel = provideViewModel(P0().B(), SearchFilterViewModel::class.java)

        // Seeds the drawing with the current filter's points only when the filter is a
        // PolygonFilter; any other filter, or no filter, seeds null.
        viewModel.polygon.j(
            ((filterViewModel.filterLiveData.d()?.locationFilter) as? PolygonFilter)?.points
        )
    }

    // Looks the view model up in the store under the default key, creating it with the factory when missing
    private fun <T : b0_2> provideViewModel(store: g0_2, modelClass: Class<T>): T {
        val factory = viewModelFactory
        // canonicalName is null for local and anonymous classes, so those are rejected here.
        val canonicalName = modelClass.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // With rb.DrawLocationViewModel this key is
        // "androidx.lifecycle.ViewModelProvider.DefaultKey:rb.DrawLocationViewModel".
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
        var model = store.a[key]
        // A missing entry, or one of another class, is replaced by a new one from the factory.
        if (!modelClass.isInstance(model)) {
            model = if (factory is e0_2) factory.b(key, modelClass) else factory.a(modelClass)
            // If put returns a non-null value, h() is called on it.
            store.a.put(key, model)?.h()
        }
        return modelClass.cast(model)
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun r(googleMap: z5.a_2) {
        // Assigned first, because reading the lateinit mMap before this throws.
        mMap = googleMap
        googleMap.c(r5_2.g(userConfig.defaultLocation, 4.0f))
        viewModel.polygon.f(j0(), ObserverDispatcher(this))
        mMap.i(this)
        mMap.d()
        // Touches on lytMap are only handled once the map is ready, because the listener is set
        // only here.
        lytMap.setOnTouchListener(DrawTouchListener(this))
    }

    override fun u0(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val v: View = inflater.inflate(R.layout.fragment_draw_location, container, false)
        btnApply = v.findViewById(R.id.btn_apply)
        // INVISIBLE rather than GONE, so the button keeps its layout space while hidden.
        btnApply.setVisibility(View.INVISIBLE)
        v.findViewById<TextView>(R.id.toolbar_title).setText(R.string.search_draw)
        // The same listener class serves every button; the int picks the action (0 up, 1 apply, 2
        // draw).
        v.findViewById<View>(R.id.up).setOnClickListener(DrawLocationClickListener(this, DEFAULT_INT))

        val mapFragment = N().H(R.id.map)
        // Fails with this message when no fragment with R.id.map is found, before the cast is
        // tried.
        Objects.requireNonNull(mapFragment, "null cannot be cast to non-null type com.google.android.gms.maps.SupportMapFragment")
        (mapFragment as SupportMapFragment).f1(this)

        lytMap = v.findViewById(R.id.lyt_draw_map)
        btnApply.setOnClickListener(DrawLocationClickListener(this, 1))
        btnDraw = v.findViewById<FloatingActionButton>(R.id.btn_draw)
        btnDraw?.backgroundTintList = ColorStateList.valueOf(
            Q0().getColor(R.color.white)
        )
        btnDraw?.imageTintList = ColorStateList.valueOf(
            Q0().getColor(R.color.newColorPrimary)
        )
        btnDraw?.setOnClickListener(DrawLocationClickListener(this, 2))
        // v is inflated with attachToRoot false and has no parent, so rootView is v itself.
        return v.rootView
    }

    override fun o(request: b6.c_2): Boolean {
        viewModel.clearDrawing()
        // Always consumes the event after clearing the drawing.
        return true
    }

    companion object {
        const val DEFAULT_INT = 0;
    }

}

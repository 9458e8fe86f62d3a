/*
 * Shows a posting's location as a marker on a map inside a child SupportMapFragment. The posting
 * comes from a PostingViewModel shared at activity scope, and the map arrives asynchronously, so
 * either one may be ready first. showLocationOnMap is reached from onMapReady and from
 * bindPosting. It draws only once both the map and the coordinates exist.
 */
package app.posting2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider

import app.di.AnalyticsScreen

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.elriren.realestate.adondevivir.R

import base.BaseFragment
import javax.inject.Inject
import app.observers.ObserverDispatcher
import viewmodels.PostingViewModel

class MapFragment : BaseFragment(), AnalyticsScreen, OnMapReadyCallback {
    lateinit var viewModel: PostingViewModel
    lateinit var googleMap: GoogleMap

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoping to requireActivity() gives this fragment the same PostingViewModel instance that
        // other fragments of the activity obtain with the same factory.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[PostingViewModel::class.java]
        viewModel.item?.observe(viewLifecycleOwner, ObserverDispatcher(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_map, container, false)
        // getMapAsync delivers the map later through onMapReady on this fragment, which is why
        // googleMap is lateinit and checked before use.
        val mapFragment = SupportMapFragment().apply { getMapAsync(this@MapFragment) }
        childFragmentManager.commit {
            replace(R.id.container_map, mapFragment)
        }

        return view
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        showLocationOnMap()
    }

    fun bindPosting() = showLocationOnMap()

    fun showLocationOnMap() {
        val geolocation = viewModel.item?.value?.data?.postingLocation?.postingGeolocation?.geolocation

        // isInitialized covers data arriving before onMapReady. Both coordinates must be non-null
        // because LatLng is built from two plain values.
        if (this::googleMap.isInitialized && geolocation != null &&
            geolocation.latitude != null && geolocation.longitude != null
        ) {
            // Add a marker in this geolocation and move the camera
            googleMap.setOnMarkerClickListener { true }
            val marker = LatLng(geolocation.latitude, geolocation.longitude)
            googleMap.addMarker(MarkerOptions().position(marker))
            // Centring on the marker and zoom level 10 are applied together in one immediate move,
            // without animation.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(marker, 10f))
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}

typealias PostingSectionFragment = MapFragment

/*
 * Shows a single location full screen with a title, a back button and a Google map with one
 * marker. onCreateView reads the title and coordinates from the navigation arguments and stores
 * the coordinates in latLng. It then adds a SupportMapFragment into the container_map view through
 * the child fragment manager and registers this fragment with getMapAsync. When the map is ready,
 * onMapReady hides the zoom controls and map toolbar, places the purple marker at latLng and
 * centers the camera there at DEFAULT_ZOOM.
 */
package com.elriren.realestate.listing.ui.detail

import android.os.Bundle
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentTransaction

import base.BaseFragment

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.RuntimeRemoteException

import com.elriren.realestate.adondevivir.R

import app.databinding.FragmentMapScreenBinding
import app.ui.listeners.ClickDispatcher
import app.posting2.MapScreenFragmentArgs

/**
 * A [Fragment] subclass
 */
class MapScreenFragment : BaseFragment(), OnMapReadyCallback {

    private lateinit var binding: FragmentMapScreenBinding
    /**
     * Set in onCreateView before getMapAsync is called, so it is assigned by the time onMapReady
     * reads it.
     */
    private lateinit var latLng: LatLng

    override fun onMapReady(map: GoogleMap) {
        with(map) {
            uiSettings.isZoomControlsEnabled = false
            val settings = uiSettings
            try {
                settings.isMapToolbarEnabled = false
            } catch (e: RemoteException) {
                // A RemoteException from the map service is rethrown as an unchecked exception, so
                // the failure is not lost.
                throw RuntimeRemoteException(e)
            }

            val markerOptions = MarkerOptions().apply {
                position(latLng)
                icon(BitmapDescriptorFactory.fromResource(R.drawable.bkg_marker_purple))
            }
            addMarker(markerOptions)
            moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, DEFAULT_ZOOM))
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_map_screen, container, false
        )

        binding.backButton.setOnClickListener(ClickDispatcher(this))

        val arguments = MapScreenFragmentArgs.fromBundle(arguments ?: Bundle())

        binding.titleView.text = arguments.title
        latLng = LatLng(arguments.latitude.toDouble(), arguments.longitude.toDouble())

        val mapFragment = SupportMapFragment.newInstance(GoogleMapOptions())
        mapFragment.getMapAsync(this)

        // Transaction built directly on this fragment's manager
        val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
        // replace clears any map fragment already in container_map, so a recreated view does not
        // stack maps. commit is asynchronous, so the map attaches after this method returns.
        transaction.replace(R.id.container_map, mapFragment)
        transaction.commit()


        return binding.root
    }

    companion object {
        /**
         * Used only by the camera move in onMapReady.
         */
        private const val DEFAULT_ZOOM = 18f
    }
}

package com.elriren.realestate.listing.ui.detail

import android.os.Bundle
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.b_2
import androidx.fragment.app.r0_2

import base.BaseFragment
import camera.CameraUpdates

import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng

import com.elriren.realestate.adondevivir.R

import databinding.FragmentMapScreenBinding
import maps.internal.UiSettingsDelegate
import errors.MapException
import app.ui.listeners.ClickDispatcher
import maps.GoogleMapWrapper
import maps.OnMapReadyListener
import markers.MapMarkerOptions
import app.posting2.MapScreenFragmentArgsReader
import util.ViewBindingUtil

/**
 * A [Fragment] subclass
 */
class MapScreenFragment : BaseFragment(), OnMapReadyListener {

    private lateinit var binding: FragmentMapScreenBinding
    private lateinit var latLng: LatLng

    override fun onMapReady(map: GoogleMapWrapper) {
        with(map) {
            uiSettings.t(false)
            val settings = uiSettings
            try {
                (settings.i as UiSettingsDelegate).setMapToolbarEnabled(false)
            } catch (e: RemoteException) {
                throw MapException(e)
            }

            val markerOptions = MapMarkerOptions().apply {
                // latLng is read here, so it must be assigned in onCreateView before the map can
                // become ready.
                position(latLng)
                icon = ViewBindingUtil.fromResource(R.drawable.bkg_marker_purple)
            }
            addMarker(markerOptions)
            // Centers the camera on the marker just added, at DEFAULT_ZOOM.
            moveCamera(CameraUpdates.newLatLngZoom(latLng, DEFAULT_ZOOM))
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_map_screen, container, false
        )

        binding.backButton.setOnClickListener(ClickDispatcher(this))

        val arguments = MapScreenFragmentArgsReader.read(arguments ?: Bundle())

        binding.titleView.text = arguments.title
        latLng = LatLng(arguments.latitude.toDouble(), arguments.longitude.toDouble())

        val mapFragment = SupportMapFragment.newInstance(GoogleMapOptions())
        // Requested only after latLng is set above, since onMapReady depends on it.
        mapFragment.getMapAsync(this)

        // Transaction built directly on this fragment's manager
        val transaction: r0_2 = b_2(N())
        transaction.g(R.id.container_map, mapFragment)
        transaction.c()

        return binding.root
    }

    companion object {
        private const val DEFAULT_ZOOM = 18f
    }
}

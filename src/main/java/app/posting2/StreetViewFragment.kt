/*
 * Shows a Street View panorama at the posting's coordinates inside a child
 * SupportStreetViewPanoramaFragment. onCreateView adds that child fragment and requests its
 * panorama asynchronously, and onActivityCreated observes the activity-scoped PostingViewModel.
 * Both the panorama becoming ready and each posting update call updatePanoramaLocation. That
 * method does nothing until both the panorama and the coordinates exist, so the two may arrive in
 * either order.
 */
package app.posting2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback
import com.google.android.gms.maps.StreetViewPanorama
import com.google.android.gms.maps.SupportStreetViewPanoramaFragment
import com.google.android.gms.maps.model.LatLng
import com.elriren.realestate.adondevivir.R
import app.di.AnalyticsScreen
import javax.inject.Inject
import viewmodels.PostingViewModel

class StreetViewFragment : BaseFragment(), AnalyticsScreen, OnStreetViewPanoramaReadyCallback {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The panorama stays null until onStreetViewPanoramaReady stores it.
     */
    private lateinit var viewModel : PostingViewModel
    private var panorama: StreetViewPanorama? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(PostingViewModel::class.java)
        viewModel.postingLiveData?.observe(viewLifecycleOwner, Observer {
            updatePanoramaLocation()
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_posting_street_view, container, false)
        val streetViewPanoramaFragment = SupportStreetViewPanoramaFragment()
        // The callback is registered before the child fragment is added and arrives once the
        // panorama is ready.
        streetViewPanoramaFragment.getStreetViewPanoramaAsync(this)
        childFragmentManager.beginTransaction()
            .apply {
                add(R.id.container_map, streetViewPanoramaFragment)
                commit()
            }
        return root
    }

    /**
     * Lets callers trigger the same repositioning that a posting update does.
     */
    fun bindPosting() = updatePanoramaLocation()

    // Moves the panorama to the posting's coordinates once both the panorama and the posting are available.
    private fun updatePanoramaLocation() {
        // Returns early if any link in the chain is null; missing longitude or an unready panorama
        // also leaves the position unchanged.
        val location = viewModel.postingLiveData?.value?.getContent()?.postingLocation?.postingGeolocation?.geolocation ?: return
        panorama?.let { panoramaHandler ->
            location.latitude?.let { latitude ->
                val lat = latitude
                val long = location.longitude ?: return
                // Installs an empty change listener, replacing any listener set before.
                panoramaHandler.setOnStreetViewPanoramaChangeListener { }
                panoramaHandler.setPosition(
                    LatLng(lat, long)
                )
            }
        }
    }

    override fun onStreetViewPanoramaReady(panorama: StreetViewPanorama) {
        this.panorama = panorama
        updatePanoramaLocation()
    }
}

/**
 * The alias names the same class, so either name creates a StreetViewFragment.
 */
typealias PostingDetailSectionFragment = StreetViewFragment

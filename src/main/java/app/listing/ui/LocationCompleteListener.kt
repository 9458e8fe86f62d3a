/*
 * Puts a my-location marker on the fragment's map once a device location task completes. It
 * replaces the fragment's currently selected marker.
 */
package app.listing.ui

import android.location.Location
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.elriren.realestate.adondevivir.R

// type 0 only marks the current location; any other type also moves the camera there.
class LocationCompleteListener(
    private val fragment: MapListingsFragment,
    private val type: Int
) : OnCompleteListener<Location> {
    override fun onComplete(task: Task<Location>) {
        // A failed task or a null location leaves the map and the existing marker unchanged.
        if (task.isSuccessful) {
            task.result?.also {
                if (type != 0) {
                    // The previous marker is removed before the new one is stored, so this
                    // listener leaves at most one selected marker on the map. The fragment keeps
                    // that marker in selectedMarker.
                    fragment.selectedMarker?.remove()
                    LatLng(it.latitude, it.longitude).also {
                        fragment.selectedMarker = fragment.mMap.addMarker(
                            MarkerOptions().position(it)
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icn_my_location))
                        )
                        // The camera moves only after the marker has been added.
                        fragment.moveCameraTo(it)
                    }
                } else {
                    fragment.selectedMarker?.remove()
                    LatLng(it.latitude, it.longitude).also {
                        fragment.selectedMarker = fragment.mMap.addMarker(
                            MarkerOptions().position(it)
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icn_my_location))
                        )
                    }
                }
            }
        }
    }
}

/*
 * Forwards a location row click to the adapter listener as either a named or a coordinates
 * location.
 */
package app.auction

import android.view.View
import app.listing.vm.SelectedLocation

class LocationItemClickListener(private val listener: LocationAdapter.Listener, private val location: SelectedLocation, private val mode: Int) : View.OnClickListener {
    private companion object {
        private const val TYPE_NAMED = 0
    }

    override fun onClick(v: View) {
        when (mode) {
            // The mode must match the location's subtype. Any mode but 0 is treated as
            // coordinates, and a mismatch throws ClassCastException.
            TYPE_NAMED -> listener.onNamedLocation((location as SelectedLocation.Named).location)
            else -> listener.onCoordinatesLocation((location as SelectedLocation.Coordinates).location)
        }
    }
}

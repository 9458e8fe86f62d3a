package app.listing.vm

import app.search.CoordinatesFilter
import com.elriren.realestate.db.BSRELocation

/** A location row of the picker: a named place, or the device's position. */
sealed class SelectedLocation {
    data class Named(val location: BSRELocation) : SelectedLocation()
    data class Coordinates(val location: CoordinatesFilter) : SelectedLocation()
}

package app.search

import com.elriren.realestate.db.BSRELocation
import com.google.android.gms.maps.model.LatLng
import com.elriren.realestate.db.SuggestedLocation

/** Where a search looks: one of the kinds below. */
sealed class FilterEntry {
    /** The entry left after removing the chip with this id; null when nothing is left. */
    abstract fun toggle(id: String): FilterEntry?
}

/** A place of the location tree. */
data class NamedLocationFilter(val location: BSRELocation) : FilterEntry() {
    override fun toggle(id: String): FilterEntry? = if (location.id == id) null else this
}

/** Near the device's position. */
data class CoordinatesFilter(val latitude: Double, val longitude: Double) : FilterEntry() {
    override fun toggle(id: String): FilterEntry? = if (id.isEmpty()) null else this
}

/** Several places of the location tree. */
data class LocationsFilter(val locations: List<BSRELocation>) : FilterEntry() {
    override fun toggle(id: String): FilterEntry? =
        locations.filter { it.id != id }.takeIf { it.isNotEmpty() }?.let { LocationsFilter(it) }
}

/** A suggested area picked from the address search; polygonId names its shape when known. */
data class NamedAreaFilter(val area: SuggestedLocation, val polygonId: String?) : FilterEntry() {
    val location: SuggestedLocation get() = area

    override fun toggle(id: String): FilterEntry? = if (area.id == id) null else this
}

/** Free text of an address. */
data class AddressFilter(val address: String) : FilterEntry() {
    val id: String get() = address

    override fun toggle(id: String): FilterEntry? = if (id.isEmpty() || id == address) null else this
}

/** A drawn area, or the visible part of the map (fromVisibleRegion). */
data class PolygonFilter(val points: List<LatLng>, val fromVisibleRegion: Boolean? = null) : FilterEntry() {
    override fun toggle(id: String): FilterEntry? = if (id.isEmpty()) null else this
}

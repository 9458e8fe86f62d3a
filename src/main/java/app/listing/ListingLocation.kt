package app.listing

import com.elriren.realestate.db.BSRELocation

/** A place suggested in the location picker. */
data class ListingLocation(val location: BSRELocation)

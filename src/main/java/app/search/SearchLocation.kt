package app.search

import com.elriren.realestate.db.BSRELocation

/** A place offered in the location picker, marked when it is chosen. */
data class SearchLocation(val location: BSRELocation) {
    var selected: Boolean = false
}

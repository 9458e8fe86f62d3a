package app.search

import com.elriren.realestate.db.BSRELocation

/**
 * A row of a location picker that opens onto its sub-locations; a tap on it expands or collapses
 * location (DispatchingClickListener kinds 15-17).
 */
class LocationPresenter(val location: Node) {
    class Node(val value: BSRELocation, var expanded: Boolean? = null)
}

/** The same row in the lists that pick several locations (kind 17). */
class ItemListPresenter(val location: LocationPresenter.Node)

package com.elriren.realestate.common.vo

/** The shape of a location: geometry.coordinates is a ring of [longitude, latitude] points. */
data class Polygon(
    val id: String,
    val geometry: Geometry?
) {
    data class Geometry(val coordinates: List<List<Double>>?)
}

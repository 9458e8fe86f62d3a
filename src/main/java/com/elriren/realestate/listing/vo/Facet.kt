package com.elriren.realestate.listing.vo

/** Result counts of one filter key over the current search, e.g. key "real_estate_type". */
data class Facet(
    val key: String,
    val values: List<Value> = emptyList()
) {
    data class Value(val id: String, val label: String?, val count: Int)
}

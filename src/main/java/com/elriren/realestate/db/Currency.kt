package com.elriren.realestate.db

/** A currency prices can be searched in: its name or symbol and its code. */
data class Currency(
    val name: String,
    val code: String,
    val id: String? = null
) {
    val symbol: String get() = name
}

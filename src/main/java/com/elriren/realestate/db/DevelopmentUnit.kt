package com.elriren.realestate.db

/** One unit of a development posting, as listed on its detail screen. */
data class DevelopmentUnit(
    val id: String?,
    val imageUrl: String,
    val unitType: String?,
    val price: String?,
    val totalArea: String?,
    val rooms: String?,
    val bathrooms: String?,
    val garages: String?
)

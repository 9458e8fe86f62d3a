package com.elriren.realestate.db

/** A feature that can be searched for (pool, balcony ...) within its category. */
data class Feature(
    val id: String,
    val name: String,
    val categoryId: String? = null
)

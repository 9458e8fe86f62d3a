package com.elriren.realestate.db

/** One value a feature can take in the filter. */
data class FeatureSpecificationValue(
    val id: String,
    val label: String
)

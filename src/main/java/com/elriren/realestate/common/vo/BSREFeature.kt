package com.elriren.realestate.common.vo

/** A feature value of a posting, e.g. featureType.id "CFT2" (rooms) with value "3". */
data class BSREFeature(
    val featureType: FeatureType,
    val value: String
) {
    val type: FeatureType get() = featureType

    data class FeatureType(val id: String?, val code: String? = id, val name: String? = null)
}

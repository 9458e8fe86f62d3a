/*
 * Wraps the list of recommendation cards in a single object.
 */
package com.elriren.realestate.common.vo

data class Recommendations(
    val recommendations: List<Recommendation>
)

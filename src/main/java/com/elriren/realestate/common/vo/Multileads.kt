/*
 * Wraps the list of Multilead items in a single value object.
 */
package com.elriren.realestate.common.vo

data class Multileads(
    val items: List<Multilead>
)

/*
 * A tag of a publisher, given by id with an optional name.
 */
package com.elriren.realestate.common.vo

data class PublisherTag(
    val id: String?,
    val name: String? = null
)

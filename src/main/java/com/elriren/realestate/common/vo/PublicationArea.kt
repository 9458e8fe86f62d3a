package com.elriren.realestate.common.vo

/** An area of the results page a plan buys; type is a PublicationAreaType name. */
data class PublicationArea(
    val type: String?
)

package com.elriren.realestate.db

import ab.FilterItem

/** A place of the location tree (country, province, city, neighbourhood ...). */
data class BSRELocation(
    override val id: String,
    override val name: String,
    val parentId: String? = null
) : FilterItem

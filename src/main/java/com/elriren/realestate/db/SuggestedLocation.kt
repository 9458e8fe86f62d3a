package com.elriren.realestate.db

import ab.FilterItem

/** An autocomplete answer for a typed place: its name and where it lies. */
data class SuggestedLocation(
    override val id: String,
    override val name: String,
    val description: String? = null
) : FilterItem

package com.elriren.realestate.db

/** An order for the results; value is what the search filter keeps. */
data class PostingSort(
    val value: String,
    val label: String? = null
)

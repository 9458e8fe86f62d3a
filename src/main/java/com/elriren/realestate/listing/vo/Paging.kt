package com.elriren.realestate.listing.vo

/** Where a results page stands: page number (from 1), page size, total results and pages. */
data class Paging(
    val total: Int,
    val page: Int = 1,
    val limit: Int = 0,
    val totalPages: Int = 0
)

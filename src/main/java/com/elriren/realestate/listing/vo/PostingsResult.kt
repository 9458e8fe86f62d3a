package com.elriren.realestate.listing.vo

import com.elriren.realestate.db.PostingMini
import com.squareup.moshi.JsonClass

/** One page of search results: {"result": [...], "paging": {...}, "facets": [...]}. */
@JsonClass(generateAdapter = true)
data class PostingsResult(
    val result: List<PostingMini>,
    val paging: Paging,
    val facets: List<Facet>?
)

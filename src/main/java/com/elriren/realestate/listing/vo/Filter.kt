package com.elriren.realestate.listing.vo

import app.search.FilterEntry
import com.elriren.realestate.common.vo.ListingType

/** What a search asks for: operation, property types and where. */
interface Filter {
    val searchType: ListingType
    val realEstateTypes: List<String>?
    val realEstateSubTypes: List<String>?
    val locationFilter: FilterEntry?
}

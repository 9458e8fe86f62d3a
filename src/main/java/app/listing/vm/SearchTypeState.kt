package app.listing.vm

import com.elriren.realestate.common.vo.ListingType

/**
 * The operation tabs of the filter screen: buy and rent always, listingType on the third tab,
 * defaultSearchType (if any) on the "+" tab, and the one selected.
 */
data class SearchTypeState(
    val listingType: ListingType,
    val defaultSearchType: ListingType?,
    val selectedSearchType: ListingType?
) {
    val buyType: ListingType get() = ListingType.FOR_SALE
    val rentType: ListingType get() = ListingType.FOR_RENT
    val mainType: ListingType get() = listingType
    val extraType: ListingType? get() = defaultSearchType
    val selected: ListingType? get() = selectedSearchType
}

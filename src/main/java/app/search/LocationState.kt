package app.search

/** A price range in one currency; isOptionTwo selects the price with condo fees. */
data class LocationState(
    val currency: String?,
    val priceFrom: Int?,
    val priceTo: Int?,
    val isOptionTwo: Boolean? = null
) {
    val min: Int? get() = priceFrom
    val max: Int? get() = priceTo
    val withCondoFees: Boolean get() = isOptionTwo == true
}

/*
 * A recommendation card built from a posting id and whatever summary data is given. Every other
 * field defaults to null, and favorite defaults to false, so an id alone is enough to build one.
 */
package com.elriren.realestate.common.vo

import com.elriren.realestate.db.Picture

/** A posting offered beside the one on screen, as its card shows it. */
data class Recommendation(
    val postingId: String,
    val favorite: Boolean = false,
    val pictures: List<Picture>? = null,
    val postingType: PostingTypeEntity? = null,
    val priceOperationTypes: List<PriceOperationTypes>? = null,
    val features: List<BSREFeature>? = null,
    val address: String? = null,
    val publisher: Publisher? = null,
    val unitsQuantity: String? = null,
    val totalAreaRange: String? = null,
    val roomsQuantityRange: String? = null,
    val bathroomsQuantityRange: String? = null,
    val garagesQuantityRange: String? = null
) {
    /**
     * isFavorite and liked both read favorite.
     */
    val isFavorite: Boolean get() = favorite
    val liked: Boolean get() = favorite
}

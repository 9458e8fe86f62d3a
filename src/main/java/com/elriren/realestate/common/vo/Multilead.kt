/*
 * A value type for one extra posting; every field except id has a default, so partial data still
 * builds.
 */
package com.elriren.realestate.common.vo

import com.elriren.realestate.db.Picture

/** A similar posting the user may contact together with the first one. */
data class Multilead(
    val id: String,
    val favorite: Boolean = false,
    val pictures: List<Picture>? = null,
    val postingType: PostingTypeEntity? = null,
    val priceOperationTypes: List<PriceOperationTypes>? = null,
    val features: List<BSREFeature>? = null,
    val address: String? = null,
    val publisher: Publisher? = null,
    val unitsQuantity: String? = null,
    val totalAreaRange: String? = null,
    val roomsRange: String? = null,
    val bathroomsRange: String? = null,
    val garagesRange: String? = null
) {
    /**
     * Read-only aliases: postingId returns id, and both isFavorite and liked return favorite.
     */
    val postingId: String get() = id
    val isFavorite: Boolean get() = favorite
    val liked: Boolean get() = favorite
}

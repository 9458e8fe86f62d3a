/*
 * A posting as a map pin: one picture, its geolocation and summary fields, kept per search. search
 * defaults to NO_SEARCH and page to 0. The table's key is id with search, so one posting is stored
 * once for each search it appears in. favorite is the only mutable field.
 */
package com.elriren.realestate.db

import com.elriren.realestate.common.vo.BSREFeature
import com.elriren.realestate.common.vo.PostingGeolocation
import com.elriren.realestate.common.vo.PostingTag
import com.elriren.realestate.common.vo.PostingTypeEntity
import com.elriren.realestate.common.vo.PriceOperationTypes
import com.elriren.realestate.common.vo.Publication
import com.elriren.realestate.common.vo.Publisher

/** A result on the map: one cover picture and the coordinates; table "posting_mini_map". */
data class PostingMiniForMap(
    @JvmField val id: String,
    @JvmField val title: String?,
    @JvmField val unitsQuantity: String?,
    @JvmField val unitsTotalAreaRange: String?,
    @JvmField val unitsRoomsQuantityRange: String?,
    @JvmField val unitsGaragesQuantityRange: String?,
    @JvmField val unitsBathroomsQuantityRange: String?,
    @JvmField val tags: List<PostingTag>?,
    @JvmField var favorite: Boolean,
    @JvmField val priceOperationTypes: List<PriceOperationTypes>?,
    @JvmField val address: String?,
    @JvmField val features: List<BSREFeature>?,
    @JvmField val postingType: PostingTypeEntity?,
    @JvmField val picture: Picture?,
    @JvmField val postingGeoLocation: PostingGeolocation?,
    @JvmField val publisher: Publisher?,
    @JvmField val publication: Publication?,
    @JvmField val search: String = "NO_SEARCH",
    @JvmField val page: Int = 0
) {
    /**
     * postingId and isFavorite read id and favorite under the names that BSREPosting and
     * Recommendation also offer.
     */
    val postingId: String get() = id
    val isFavorite: Boolean get() = favorite
}

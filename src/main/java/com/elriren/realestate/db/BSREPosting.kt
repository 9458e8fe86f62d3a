/*
 * A posting's full record, with a layer of getters that offer other names for its fields. favorite
 * and discarded are the only mutable fields, and both start false. The getters store nothing and
 * read the fields on each call. externalId falls back to id, operations copies the price list, and
 * address reaches into the location.
 */
package com.elriren.realestate.db

import com.elriren.realestate.common.vo.BSREContactInfo
import com.elriren.realestate.common.vo.BSREFeature
import com.elriren.realestate.common.vo.PostingLocation
import com.elriren.realestate.common.vo.PostingTag
import com.elriren.realestate.common.vo.PostingTypeEntity
import com.elriren.realestate.common.vo.PriceOperationTypes
import com.elriren.realestate.common.vo.Publication
import com.elriren.realestate.common.vo.Publisher

/**
 * A whole posting, as the detail screen shows it; table "posting" (see app.posting.PostingDaoImpl
 * for its columns). The JSON of the backend uses these field names.
 */
data class BSREPosting(
    @JvmField val id: String,
    @JvmField val contactInfo: BSREContactInfo?,
    @JvmField val pictures: List<Picture>?,
    @JvmField val videos: List<Video>?,
    @JvmField val publisher: Publisher?,
    @JvmField val description: String?,
    @JvmField val title: String?,
    @JvmField val realEstateType: RealEstateType?,
    @JvmField val postingType: PostingTypeEntity?,
    @JvmField val priceOperationTypes: List<PriceOperationTypes>?,
    @JvmField val url: String?,
    @JvmField val publication: Publication?,
    @JvmField val statuses: List<String>?,
    @JvmField val features: List<BSREFeature>?,
    @JvmField val units: List<DevelopmentUnit>?,
    @JvmField val location: PostingLocation?,
    @JvmField val project: ParentProject?,
    @JvmField val tags: List<PostingTag>?,
    @JvmField val internalCode: String?,
    @JvmField var favorite: Boolean = false,
    @JvmField var discarded: Boolean = false,
    @JvmField val unitsQuantity: String? = null,
    @JvmField val unitsTotalAreaRange: String? = null,
    @JvmField val unitsRoomsQuantityRange: String? = null,
    @JvmField val unitsGaragesQuantityRange: String? = null,
    @JvmField val unitsBathroomsQuantityRange: String? = null
) {
    val postingId: String get() = id
    /**
     * internalCode wins when present; a posting without one is identified by its id.
     */
    val externalId: String get() = internalCode ?: id
    val liked: Boolean get() = favorite
    val adType: PostingTypeEntity? get() = postingType
    /**
     * Returns the list itself, so a caller sees the same object as priceOperationTypes.
     */
    val priceOperations: List<PriceOperationTypes>? get() = priceOperationTypes
    /**
     * Builds a fresh mutable copy on each read, so edits to it never change priceOperationTypes; a
     * null list gives null.
     */
    val operations: MutableList<PriceOperationTypes>? get() = priceOperationTypes?.toMutableList()
    val postingLocation: PostingLocation? get() = location
    /**
     * Another name for statuses.
     */
    val posMethods: List<String>? get() = statuses
    /**
     * Null when location, its address or the street is missing.
     */
    val address: String? get() = location?.address?.street
}

/*
 * Describes a compact real estate posting that Moshi reads from JSON. Snake_case keys such as
 * posting_id are mapped onto camelCase properties. @JvmField exposes each constructor property as
 * a plain field. Two getter-only properties give other names for id and favorite.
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
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi's code generation builds the adapter for this class.
 * Parameters with defaults (pensionText, favorite, discarded, search, page) keep those values when
 * the key is absent. id and hasWhatsapp are non-null and have no default, so JSON that lacks them
 * or gives null fails to parse.
 */
@JsonClass(generateAdapter = true)
data class PostingMini(
        @JvmField
        @Json(name = "posting_id")
        val id: String,
        @JvmField
        val description: String?,
        @JvmField
        val statuses: List<String>?,
        @JvmField
        @Json(name = "real_estate_subtype")
        val subtype: RealEstateSubType?,
        @JvmField
        @Json(name = "real_estate_type")
        val type: RealEstateType?,
        @JvmField
        @Json(name = "units_quantity")
        val unitsQuantity: String?,
        @JvmField
        @Json(name = "units_total_area_range")
        val unitsTotalAreaRange: String?,
        @JvmField
        @Json(name = "units_rooms_quantity_range")
        val unitsRoomsQuantityRange: String?,
        @JvmField
        @Json(name = "units_garages_quantity_range")
        val unitsGaragesQuantityRange: String?,
        @JvmField
        @Json(name = "units_bathroom_quantity_range")
        val unitsBathroomsQuantityRange: String?,
        @JvmField
        val title: String?,
        @JvmField
        val tags: List<PostingTag>?,
        @JvmField
        @Json(name = "price_operation_types")
        val priceOperationTypes: List<PriceOperationTypes>?,
        @JvmField
        val location: PostingLocation?,
        @JvmField
        @Json(name = "contact_info")
        val contactInfo: BSREContactInfo?,
        @JvmField
        val features: List<BSREFeature>?,
        @JvmField
        val url: String?,
        @JvmField
        val videos: List<Video>?,
        @JvmField
        val publisher: Publisher?,
        @JvmField
        val publication: Publication?,
        @JvmField
        @Json(name = "posting_type")
        val postingType: PostingTypeEntity?,
        @JvmField
        val pensionText: String? = null,

        @JvmField
        val favorite: Boolean = false,
        @JvmField
        val discarded: Boolean = false,
        @JvmField
        @Json(name = "has_whatsapp")
        val hasWhatsapp: Boolean,
        @JvmField
        val pictures: List<Picture>?,
        @JvmField
        val projectStage: String?,
        @JvmField
        val projectStageId: String?,
        @JvmField
        val search: String = "NO_SEARCH",
        @JvmField
        val page: Int = 0
) {
        // Returns id on each read and stores nothing. It is declared outside the primary
        // constructor, so the data-class equals, hashCode, copy and toString leave it out.
        val postingId: String get() = id
        // Mirrors favorite, which is false unless the JSON or the caller sets it.
        val isFavorite: Boolean get() = favorite
}

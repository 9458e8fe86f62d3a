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

@JsonClass(generateAdapter = true)
data class PostingMini(
        @Json(name = "posting_id")
        val id: String,
        val description: String?,
        val statuses: List<String>?,
        @Json(name = "real_estate_subtype")
        val realEstateSubtype: RealEstateSubType?,
        @Json(name = "real_estate_type")
        val realEstateType: RealEstateType?,
        @Json(name = "units_quantity")
        val unitsQuantity: String?,
        @Json(name = "units_total_area_range")
        val unitsTotalAreaRange: String?,
        @Json(name = "units_rooms_quantity_range")
        val unitsRoomsQuantityRange: String?,
        @Json(name = "units_garages_quantity_range")
        val unitsGaragesQuantityRange: String?,
        @Json(name = "units_bathroom_quantity_range")
        val unitsBathroomsQuantityRange: String?,
        val title: String?,
        val tags: List<PostingTag>?,
        @Json(name = "price_operation_types")
        val priceOperationTypes: List<PriceOperationTypes>?,
        val location: PostingLocation?,
        @Json(name = "contact_info")
        val contactInfo: BSREContactInfo?,
        val features: List<BSREFeature>?,
        val url: String?,
        val videos: List<Video>?,
        val publisher: Publisher?,
        val publication: Publication?,
        @Json(name = "posting_type")
        val postingType: PostingTypeEntity?,
        val pensionText: String? = null,

        val favorite: Boolean = false,
        val discarded: Boolean = false,
        @Json(name = "has_whatsapp")
        val hasWhatsapp: Boolean,
        val pictures: List<Picture>?,
        val projectStage: String?,
        val projectStageId: String?,
        val search: String = "NO_SEARCH",
        val page: Int = 0
)

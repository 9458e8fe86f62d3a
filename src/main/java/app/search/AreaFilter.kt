package app.search

import com.elriren.realestate.listing.vo.AreaType

/** An area range; id is the unit code (m2, ha ...), areaType whether it counts total or covered area. */
data class AreaFilter(
    val id: String?,
    val priceFrom: Int?,
    val priceTo: Int?,
    val areaType: AreaType?
) {
    val min: Int? get() = priceFrom
    val max: Int? get() = priceTo
    val unit: String? get() = id
}

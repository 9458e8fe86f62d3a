package com.elriren.realestate.discarded.vo

import com.elriren.realestate.common.vo.BSREContactInfo
import com.elriren.realestate.common.vo.PriceOperationTypes
import com.elriren.realestate.common.vo.PublicationArea
import com.squareup.moshi.Json

/**
 * A hidden posting as the hidden list shows it. The properties keep the one-letter names the list
 * reads; the JSON names say what each holds.
 */
data class Posting(
    @Json(name = "description") val a: String?,
    @Json(name = "postingId") val b: String,
    @Json(name = "price") val c: Price,
    @Json(name = "address") val d: Address,
    @Json(name = "publisher") val e: Publisher,
    @Json(name = "discarded") var f: Boolean,
    @Json(name = "pictures") val g: List<Picture>,
    @Json(name = "postingType") val i: String?,
    @Json(name = "features") val j: List<Feature>,
    @Json(name = "publication") val k: Publication,
    @Json(name = "priceOperationTypes") val l: MutableList<PriceOperationTypes>?,
    val contactInfo: BSREContactInfo? = null
) {
    val postingId: String get() = b
    var discarded: Boolean
        get() = f
        set(value) {
            f = value
        }

    /** b: the main price, null when none is given. */
    data class Price(@Json(name = "main") val b: Amount?)

    /** a: the amount (0 asks for the price), b: the currency. */
    data class Amount(@Json(name = "amount") val a: Long?, @Json(name = "currency") val b: String?)

    /** a: street, b: neighbourhood, c: city. */
    data class Address(@Json(name = "street") val a: String?, @Json(name = "neighbourhood") val b: String?, @Json(name = "city") val c: String?)

    /** c: logo, d: premier, e: publisher type. */
    data class Publisher(@Json(name = "logo") val c: Logo?, @Json(name = "premier") val d: Boolean?, @Json(name = "type") val e: String?)

    data class Logo(@Json(name = "url") val a: String?)

    /** a: feature id (CFT2 rooms ...), b: value, c: label, d: unit. */
    data class Feature(@Json(name = "id") val a: String, @Json(name = "value") val b: String?, @Json(name = "label") val c: String = "", @Json(name = "unit") val d: String?)

    /** d: the publication plan. */
    data class Publication(@Json(name = "plan") val d: Plan?)

    /** b: the areas of the results page the plan buys. */
    data class Plan(@Json(name = "areas") val b: MutableList<PublicationArea>?)
}

package com.elriren.realestate.discarded.vo

import com.squareup.moshi.Json

/** A photo of a hidden posting. */
data class Picture(
    @Json(name = "url") val url: String?
) {
    fun a(): String? = url
}

package com.elriren.realestate.common.vo

/** A sized variant of an image; url may hold the size placeholder "wxh". */
data class PictureSize(
    @JvmField val url: String?,
    @JvmField val size: String? = null
) : java.io.Serializable

package com.elriren.realestate.db

import com.elriren.realestate.common.vo.LocaleMetadata

/** Kind of a picture or video: "1" video, "4" 360 tour, "10" floor plan ...; order is its gallery page. */
data class MultimediaType @JvmOverloads constructor(
    @JvmField val id: String?,
    @JvmField val metadata: LocaleMetadata?,
    @JvmField val order: String? = null
) : java.io.Serializable

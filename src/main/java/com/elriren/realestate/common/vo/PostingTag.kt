package com.elriren.realestate.common.vo

/** A badge of a posting: 1 reserved, 3 contacted, 5 viewed, 7 360 tour, 8 video. */
data class PostingTag(
    val tagId: Int?,
    val name: String? = null
) {
    val typeId: Int? get() = tagId
    val label: Int? get() = tagId
}

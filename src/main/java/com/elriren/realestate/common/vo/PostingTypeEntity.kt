package com.elriren.realestate.common.vo

/** The kind of a posting ("PROPERTY", "DEVELOPMENT" ...) with its localized names. */
data class PostingTypeEntity(
    @JvmField val postingType: String?,
    @JvmField val metadata: LocaleMetadata?
) {
    val type: String? get() = postingType
    val name: String? get() = postingType
    val id: String? get() = postingType
}

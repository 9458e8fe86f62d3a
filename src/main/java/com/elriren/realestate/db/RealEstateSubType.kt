package com.elriren.realestate.db

import com.elriren.realestate.common.vo.LocaleMetadata

data class RealEstateSubType(
    @JvmField val id: String?,
    @JvmField val metadata: LocaleMetadata?
) {
    val name: String get() = metadata?.label ?: id ?: ""

    /** The value the search filter keeps for this subtype. */
    fun key(): String = id ?: ""
}

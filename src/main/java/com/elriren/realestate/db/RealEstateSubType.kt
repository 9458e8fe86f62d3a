package com.elriren.realestate.db

import com.elriren.realestate.common.vo.LocaleMetadata

data class RealEstateSubType(
    @JvmField val id: String?,
    @JvmField val metadata: LocaleMetadata?
) : RealEstateKind {
    override val name: String get() = metadata?.label ?: id ?: ""

    /** The value the search filter keeps for this subtype. */
    override fun key(): String = id ?: ""
}

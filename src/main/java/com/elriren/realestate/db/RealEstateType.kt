package com.elriren.realestate.db

import com.elriren.realestate.common.vo.LocaleMetadata
import com.elriren.realestate.common.vo.RealEstateTypeCategory

data class RealEstateType(
    @JvmField val id: String?,
    @JvmField val metadata: LocaleMetadata?,
    @JvmField val category: RealEstateTypeCategory?,
    @JvmField val realEstateSubTypes: List<RealEstateSubType>?
) {
    val name: String get() = metadata?.label ?: id ?: ""

    /** The value the search filter keeps for this type. */
    fun key(): String = id ?: ""
}

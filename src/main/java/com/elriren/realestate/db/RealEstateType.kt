package com.elriren.realestate.db

import com.elriren.realestate.common.vo.LocaleMetadata
import com.elriren.realestate.common.vo.RealEstateTypeCategory

/** A property type or subtype as the filter keeps it (its key) and shows it (its name). */
interface RealEstateKind {
    val name: String

    fun key(): String
}

data class RealEstateType(
    @JvmField val id: String?,
    @JvmField val metadata: LocaleMetadata?,
    @JvmField val category: RealEstateTypeCategory?,
    @JvmField val realEstateSubTypes: List<RealEstateSubType>?
) : RealEstateKind {
    override val name: String get() = metadata?.label ?: id ?: ""
    val localeMetadata: LocaleMetadata? get() = metadata
    val subTypes: List<RealEstateSubType>? get() = realEstateSubTypes

    /** The value the search filter keeps for this type. */
    override fun key(): String = id ?: ""
}

/** The property types the site offers (GET real-estate-types). */
data class RealEstateTypes(val types: List<RealEstateType>)

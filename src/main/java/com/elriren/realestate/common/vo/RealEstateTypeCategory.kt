/*
 * The category of a real estate type, with its localized names.
 */
package com.elriren.realestate.common.vo

data class RealEstateTypeCategory(
    @JvmField val id: String?,
    @JvmField val label: String?,
    @JvmField val metadata: LocaleMetadata?
)

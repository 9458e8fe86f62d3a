/*
 * Describes who published a posting and how it is shown. Several getters are second names for the
 * same fields, and the logo is taken from the first logo size.
 */
package com.elriren.realestate.common.vo

import com.elriren.realestate.db.PublisherType

data class Publisher @JvmOverloads constructor(
    @JvmField val approved: Boolean?,
    @JvmField val publisherType: PublisherType?,
    @JvmField val tags: List<PublisherTag>?,
    @JvmField val logos: List<PictureSize>?,
    @JvmField val premier: Boolean?,
    @JvmField val id: String? = null,
    @JvmField val name: String? = null
) {
    val type: PublisherType? get() = publisherType
    val isPremiere: Boolean? get() = premier
    /** Premier publishers rank higher: the posting level shown in analytics. */
    val level: Boolean? get() = premier
    val logo: String? get() = logoUrl()

    /**
     * Null when logos is null or empty.
     */
    fun logoUrl(): String? = logos?.firstOrNull()?.url
}

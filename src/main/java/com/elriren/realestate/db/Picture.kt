/*
 * A picture or other media item of a posting, with its order, sizes and kind; url() prefers the
 * item's own url over the first size.
 */
package com.elriren.realestate.db

import com.elriren.realestate.common.vo.PictureSize

data class Picture @JvmOverloads constructor(
    @JvmField val id: String?,
    @JvmField val order: Int?,
    @JvmField val sizes: List<PictureSize>?,
    @JvmField val multimediaType: MultimediaType?,
    @JvmField val url: String? = null
) : java.io.Serializable {
    val type: MultimediaType? get() = multimediaType

    /** The picture's own url, else its first size. */
    fun url(): String? = url ?: sizes?.firstOrNull()?.url

    /**
     * Another name for url().
     */
    fun imageUrl(): String? = url()
}

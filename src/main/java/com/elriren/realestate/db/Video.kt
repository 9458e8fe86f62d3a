/*
 * A video of a posting, with its url and media kind.
 */
package com.elriren.realestate.db

data class Video(
    val videoId: String?,
    val url: String?,
    val multimediaType: MultimediaType?
) {
    val type: MultimediaType? get() = multimediaType
}

package com.elriren.realestate.common.vo

data class PostingGeolocation(
    @JvmField val visibility: String?,
    @JvmField val geolocation: Geolocation?
) {
    /** The point to show on a map, null when the posting hides its location. */
    val point: Geolocation?
        get() = geolocation?.takeIf { it.latitude != null && it.longitude != null && visibility != "HIDDEN" }
}

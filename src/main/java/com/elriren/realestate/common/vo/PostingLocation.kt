package com.elriren.realestate.common.vo

/** Where a posting is: its place in the location tree, its street and its coordinates. */
data class PostingLocation @JvmOverloads constructor(
    @JvmField val location: Location?,
    @JvmField val postingGeolocation: PostingGeolocation?,
    @JvmField val address: Address? = null
) {
    val geolocation: PostingGeolocation? get() = postingGeolocation

    /** A node of the location tree; ids read "x-N-y", N being the level. */
    data class Location(
        val id: String?,
        val name: String?,
        val parent: Location? = null
    ) {
        /** The place and its parent; the parent alone is left out when a street is shown. */
        fun displayName(withStreet: Boolean): String =
            listOfNotNull(name, parent?.name?.takeIf { !withStreet }).joinToString(", ")
    }

    data class Address(val name: String?) {
        val street: String? get() = name
    }
}

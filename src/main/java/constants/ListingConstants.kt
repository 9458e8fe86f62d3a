package constants

object ListingConstants {
    /** The property type label sent when the search names none. */
    const val DEFAULT_PROPERTY_TYPE = "Todos"
}

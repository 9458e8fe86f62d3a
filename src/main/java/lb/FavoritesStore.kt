package lb

/** The section a favourite was added from, for analytics. */
object FavoritesStore {
    var section = ""
}

package listing

/** The list screens a lead or a section switch can return to; id is what prefs and navigation keep. */
enum class ListingScreen(val id: Int) {
    HOME(0),
    FAVORITES(1),
    CONTACTED(2),
    VIEWED(3),
    HIDDEN(4),
    FEED(5)
}

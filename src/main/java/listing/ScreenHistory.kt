package listing

/** The list screen shown now and the one before it (ListingScreen ids). */
object ScreenHistory {
    var lastScreenId = 0
    var actualScreenId = 0
}

package analytics

/** Values the analytics events take from where the user came from. */
object AnalyticsKeys {
    var SCREEN_KEY = ""
    var screenName = ""
    var searchOrigin = ""
    var source = ""
    var source_screen = ""
    var listingId = ""
    var filterKey = ""
    var siteId = ""
}

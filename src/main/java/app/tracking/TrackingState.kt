package app.tracking

/** The last filter labels sent to analytics ("NA" when none). */
object TrackingState {
    var propertyType = ""
    var location = ""
    var value = ""
    var lastText = ""
}

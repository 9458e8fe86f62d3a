package lb

/** Filter names and property types as analytics labels. */
object TrackingData {
    val filterNames = mutableListOf<String>()
    var realEstateTypes = ""
}

package state

/** The onboarding choices as analytics labels. */
object Defaults {
    var propertyTypesLabel = ""
    var selectedLocations: List<String> = emptyList()
}

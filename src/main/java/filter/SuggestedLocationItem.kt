package filter

import com.elriren.realestate.db.SuggestedLocation

/** A suggested place picked in the location picker, with its shape when the backend has one. */
data class SuggestedLocationItem(
    val item: SuggestedLocation,
    val coordinates: List<List<Double>>?
)

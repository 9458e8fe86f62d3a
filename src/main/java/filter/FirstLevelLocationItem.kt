package filter

import com.elriren.realestate.db.FirstLevelLocations

/** A top-level place picked in the location picker, with its shape when the backend has one. */
data class FirstLevelLocationItem(
    val item: FirstLevelLocations,
    val coordinates: List<List<Double>>?
)

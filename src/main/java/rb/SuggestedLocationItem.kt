package rb

import com.elriren.realestate.db.SuggestedLocation

/** A row of the suggestions list: the place and the typed text to highlight. */
data class SuggestedLocationItem(
    val location: SuggestedLocation,
    val query: String?
)

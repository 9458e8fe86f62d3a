package rb

import com.elriren.realestate.db.SuggestedLocation

/** A suggestion row: the suggested place. */
data class ListItem(val value: SuggestedLocation)

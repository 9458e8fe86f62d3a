package rb

import com.elriren.realestate.db.PostingMini

/** A row of a paged results list: its posting. */
data class ListingItem(val value: PostingMini)

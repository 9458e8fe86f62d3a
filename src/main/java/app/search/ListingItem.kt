package app.search

import com.elriren.realestate.db.PostingMini

/** A row of a results list: a section header or a posting. */
sealed interface ListingItem

data class SectionItem(val id: String) : ListingItem

data class PostingItem(val posting: PostingMini) : ListingItem

package app.listing.ui

/** The paged results adapter under the name the observer dispatcher uses. */
typealias PagedResultsAdapter = PostingListAdapter2

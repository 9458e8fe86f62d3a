package app.auction

/** The temporary-rental (list and pension) form under the name its click listener uses. */
typealias FilterFragment = app.listing.ui.ListFilterFragment

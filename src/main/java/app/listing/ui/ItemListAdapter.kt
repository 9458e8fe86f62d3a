package app.listing.ui

/** The recent-searches adapter under the name the observer dispatcher uses. */
typealias ItemListAdapter = FilterAdapter2

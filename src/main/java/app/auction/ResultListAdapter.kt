package app.auction

/** The map's result cards adapter under the name the observer dispatcher uses. */
typealias ResultListAdapter = app.listing.ui.PostingAdapter

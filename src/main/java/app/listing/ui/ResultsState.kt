package app.listing.ui

/** Where a search for results stands. */
enum class ResultsState {
    LOADING, DONE_WITHOUT_ERROR, DONE_WITHOUT_RESULTS, DONE_WITH_ERROR
}

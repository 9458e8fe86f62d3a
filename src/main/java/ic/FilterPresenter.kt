package ic

/** The "more" list of operation types under the name the click dispatcher uses. */
typealias FilterPresenter = app.filter.FilterPresenter

package app.auction

/** The option list adapter under the name the observer dispatcher uses. */
typealias OptionListAdapter = OptionsAdapter

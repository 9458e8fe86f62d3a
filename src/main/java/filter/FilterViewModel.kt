package filter

/** The pension-type row's view model: one class with the feature rows. */
typealias FilterViewModel = viewmodel.FeatureViewModel

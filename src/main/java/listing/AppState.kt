/*
 * Plain vars on a singleton, with no synchronization. They return to these initial values whenever
 * the process restarts, and isInitialSearch is the only one that starts true.
 */
package listing

/** Flags the screens share for the running session (not persisted). */
object AppState {
    var allFiltersSelected = false
    var filtersPending = false
    var filtersSelectedOnce = false
    var alertCreated = false
    var isInitialSearch = true
    var updateAlertFragment = false
    /**
     * FeedClickListener sets this to true just before it opens the create-alert screen.
     */
    var isNewFilter = false
    var pendingCancelListener = false
    var isFloatingButtonVisible = false
    var skipScreenView = false
    var suppressSkipTracking = false
    var onboardingOpened = false
    var notificationDialogLaterEnabled = false
    var forceRefresh = false
}

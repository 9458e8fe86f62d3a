/*
 * A process-wide mutable flag, filtersApplied, that starts false.
 */
package app.session

object SearchState {
    var filtersApplied = false
}

/*
 * Holds one process-wide mutable search flag, which stays false until some caller sets it.
 */
package state

object SearchFlags {
    var suppressTypeSkip = false
}

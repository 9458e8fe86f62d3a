/*
 * A process-wide mutable flag, openedFromListing, that starts false.
 */
package app.tracking

object ListingFlags {
    var openedFromListing = false
}

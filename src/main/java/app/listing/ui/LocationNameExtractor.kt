/*
 * Maps a BSRELocation to its name, or to null when it has none.
 */
package app.listing.ui

import com.elriren.realestate.db.BSRELocation

object LocationNameExtractor : Function1<BSRELocation, String?> {
    override fun invoke(location: BSRELocation): String? {
        return location.name
    }
}

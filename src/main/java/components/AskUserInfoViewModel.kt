package components

import app.auction.FilterItemListener
import com.elriren.realestate.db.BSRELocation

/**
 * Told what the user does in the several-locations picker: a location picked or drilled into,
 * a chip removed.
 */
interface AskUserInfoViewModel : FilterItemListener {
    /** The location was tapped (it becomes selected). */
    fun onLocationRemoved(location: BSRELocation)

    /** The location was opened to show the places inside it. */
    fun onLocationAdded(location: BSRELocation)

    fun isFullscreen(): Boolean
}

/*
 * Marks a switch selected exactly when the value under key equals expected; a missing key matches
 * only a null expected.
 */
package app.listing.ui

import com.elriren.realestate.widget.RESwitchSelection

object SwitchBinder {

    @JvmStatic
    fun applySelection(values: Map<out String?, String?>,
                       key: String?,
                       expected: String?,
                       view: RESwitchSelection) {
        view.setSelection(values[key] == expected)
    }
}

/*
 * Holds the alert id argument for the alert listing screen and rebuilds it from a Bundle, using an
 * empty id when the key is missing.
 */
package app.listing.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class AlertListingFragmentArgs(
    val alertId: String = ""
) : NavArgs {

    @Suppress("UNCHECKED_CAST")
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle) : AlertListingFragmentArgs {
            bundle.classLoader = AlertListingFragmentArgs::class.java.classLoader
            val __alertId : String
            if (bundle.containsKey("alertId")) {
                // A key that is present but holds null throws instead of falling back to the empty
                // id.
                __alertId = bundle.getString("alertId") ?: 
                        throw java.lang.IllegalArgumentException("Argument \"alertId\" is marked as non-null but was passed a null value.")
            } else {
                __alertId = ""
            }
            return AlertListingFragmentArgs(__alertId)
        }
    }
}

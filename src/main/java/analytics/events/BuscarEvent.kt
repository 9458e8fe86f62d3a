/*
 * Reports a screen_view for the "Buscar" screen, with the logged-in flag passed through as given.
 */
package analytics.events

import android.os.Bundle

data class BuscarEvent (private val isLoging : String) : MarkerEventBase() {

    override fun getEventName(): String = "screen_view"

    override fun getParameters(): Bundle {
        return Bundle().apply {
            putString("custom_firebase_screen", "Buscar")
            putString("is_logged", isLoging)
        }
    }
}

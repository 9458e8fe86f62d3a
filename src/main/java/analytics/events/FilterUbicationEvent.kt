/*
 * Builds a filter event on the "Buscar" screen holding the filter name, logged-in flag and
 * location term, all strings passed through unchanged.
 */
package analytics.events

import android.os.Bundle

data class FilterUbicationEvent(
    private val filterName: String,
    private val isLoging: String,
    private val locations: String
) : MarkerEventBase() {

    override fun getEventName(): String = "filter"

    override fun getParameters(): Bundle {
        return Bundle().apply {
            putString("custom_firebase_screen", "Buscar")
            putString("filter_type", filterName)
            putString("is_logged", isLoging)
            putString("terminoUbicacion", locations)
        }
    }
}

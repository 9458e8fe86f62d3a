/*
 * Reports the chosen filter type and a login flag string under a fixed name, always tagged with
 * one constant screen.
 */
package analytics.events

import android.os.Bundle

data class FilterEvent(val filterName: String, val isLoging: String) : MarkerEventBase() {
	override fun toBundle() = Bundle().apply {
		putString("custom_firebase_screen", "Buscar")
		putString("filter_type", filterName)
		putString("is_logged", isLoging)
	}

	override fun getEventName(): String ="filter"
}

/*
 * Builds a select_content event on the "Buscar" screen with the chosen ListingTab value as item id
 * and the logged-in flag; no content_type is set.
 */
package analytics.events

import android.os.Bundle

data class SwitchFilterViewEvent(
    private val selection: ListingTab,
    private val isLoging : String
) : MarkerEventBase() {

    override fun getEventName(): String = "select_content"

    override fun getParameters(): Bundle {
        return Bundle().apply {
            putString("custom_firebase_screen", "Buscar")
            putString("item_id", selection.value)
            putString("is_logged",isLoging)
        }
    }
}

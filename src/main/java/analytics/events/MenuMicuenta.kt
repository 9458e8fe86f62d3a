/*
 * Builds a select_content event for the "Cuenta" screen's "Menu Mi cuenta" entries, using the
 * chosen SettingsSection value as item id.
 */
package analytics.events

import android.os.Bundle

data class MenuMicuenta(private val itemId: SettingsSection) : AccountIntention() {

    override fun getEventName(): String = "select_content"

    override fun getParameters(): Bundle {
        return Bundle().apply {
            putString("custom_firebase_screen", "Cuenta")
            putString("content_type", "Menu Mi cuenta")
            putString("item_id", itemId.value)
        }
    }
}

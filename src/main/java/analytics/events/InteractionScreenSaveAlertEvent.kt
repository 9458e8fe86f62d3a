/*
 * Reports a select_content interaction on the Alertas screen. It uses the same keys as
 * InteractionWithCreatedAlertsEvent and takes item_id from an AlertsNavigation value.
 */
package analytics.events

import android.os.Bundle

data class InteractionScreenSaveAlertEvent(
    private val interaction: AlertsNavigation
): MarkerEventBase() {
    override fun toBundle(): Bundle  = Bundle().apply {
        putString("custom_firebase_screen", "Alertas")
        putString("content_type", "Busquedas recientes")
        putString("item_id", interaction.value)
    }

    override fun getEventName(): String {
        return "select_content"
    }

}

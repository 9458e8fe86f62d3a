/*
 * Reports a select_content interaction with created alerts. item_id comes from an AlertAction
 * value, and the screen and content type are fixed.
 */
package analytics.events

import android.os.Bundle

data class InteractionWithCreatedAlertsEvent(
    private val interaction: AlertAction
): MarkerEventBase() {

    override fun getEventName(): String  = "select_content"

    override fun toBundle(): Bundle {
        return Bundle().apply {
            putString("custom_firebase_screen", "Alertas")
            putString("content_type", "Busquedas recientes")
            putString("item_id", interaction.value)
        }
    }
}

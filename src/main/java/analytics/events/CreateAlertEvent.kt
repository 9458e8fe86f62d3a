/*
 * Builds a select_content event for "Crear alertas", taking the screen name from the ScreenSource
 * value and the item id from the AlertIntent value.
 */
package analytics.events

import android.os.Bundle

class CreateAlertEvent (
    private val select: ScreenSource,
    private val intention: AlertIntent,
) : MarkerEventBase() {

    override fun getEventName(): String = "select_content"

    override fun getParameters(): Bundle {
        return Bundle().apply {
            putString("custom_firebase_screen", select.value)
            putString("content_type", "Crear alertas")
            putString("item_id", intention.value)
        }
    }
}

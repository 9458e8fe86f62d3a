/*
 * Builds a select_content event for "Desplegar mas informacion" on the "Aviso" screen, using the
 * ShowMoreItem's itemId as item id.
 */
package analytics.events

import android.os.Bundle

data class ShowMoreEvent(private val item: ShowMoreItem) : ContentEvent() {

    override fun getEventName(): String {
       return "select_content"
    }

    override fun getParameters(): Bundle {
        return Bundle().apply {
            putString("custom_firebase_screen", "Aviso")
            putString("content_type", "Desplegar mas informacion")
            putString("item_id", item.itemId)
        }
    }
}

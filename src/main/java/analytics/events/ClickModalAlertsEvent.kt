/*
 * Packs a modal click into a Bundle: fixed screen and modal names, plus the value of the chosen
 * SearchFilterAction, under event name "click_modal".
 */
package analytics.events

import android.os.Bundle

data class ClickModalAlertsEvent(
    private val click: SearchFilterAction
) : MarkerEventBase(), BundleBased {
    override val eventNameKey: String
        get() = "click_modal"

    override fun toBundle(): Bundle =
        Bundle().apply {
            putString("custom_firebase_screen", "Buscar")
            putString("modal_name", "Modal Busqueda muy amplia")
            putString("selection_value", click.value)
        }
}

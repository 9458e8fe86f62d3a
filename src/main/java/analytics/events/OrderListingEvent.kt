/*
 * Builds an order_listing event for the "Listado" screen with the selected order string and
 * logged-in flag; equal arguments give equal data-class instances.
 */
package analytics.events

import android.os.Bundle

data class OrderListingEvent (
    private val selectedOrder : String,
    private val isLoging : String
) : MarkerEventBase() {

    override fun getEventName(): String = "order_listing"

    override fun getParameters(): Bundle {
        return Bundle().apply {
            putString("custom_firebase_screen", "Listado")
            putString("selection", selectedOrder)
            putString("is_logged",isLoging)
        }
    }
}

/*
 * Builds an add_favourite event tagged "Listado" for both screen and site section, with the form
 * status and operation type.
 */
package analytics.events

import android.os.Bundle

data class AddFavouriteEvent(
    private val status: FormStatus,
    private val siteSection : String,
    private val operation: String?
) :  MarkerEventBase() {

    override fun getEventName(): String = "add_favourite"

    override fun getParameters(): Bundle = Bundle().apply {
        putString("custom_firebase_screen", "Listado")
        // Takes the status text from FormStatus.value, where the "Ficha" variant reads
        // PublishStatus.value instead.
        putString("status", status.value)
        putString("operation_type",operation)
        putString("site_section", "Listado")
    }
}

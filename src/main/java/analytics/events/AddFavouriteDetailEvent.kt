/*
 * Builds the "Ficha" screen's add_favourite event from the publish status value and the operation
 * type.
 */
package analytics.events

import android.os.Bundle

class AddFavouriteDetailEvent(
    private val status: PublishStatus,
    private val operationType: String?,
) :  ContentEvent() {

    override fun getEventName(): String = "add_favourite"

    override fun getParameters(): Bundle = Bundle().apply {
        putString("custom_firebase_screen", "Ficha")
        putString("site_section", "Ficha")
        // A null operationType is stored as a null value under its key.
        putString("operation_type", operationType)
        putString("status", status.value)

    }
}

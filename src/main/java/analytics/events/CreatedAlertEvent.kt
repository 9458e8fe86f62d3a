/*
 * Reports a newly created alert. toBundle sends the screen, the frequency's value string and the
 * operation under fixed keys.
 */
package analytics.events

import android.os.Bundle

data class CreatedAlertEvent(val select: String, val frequency: AlertFrequency, val operation: String?):MarkerEventBase() {
    override fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString("custom_firebase_screen",select)
        bundle.putString("selection",frequency.value)
        // Bundle.putString accepts null, so a null operation is stored as a null value under
        // operation_type.
        bundle.putString("operation_type",operation)
        return bundle
    }

    override fun getEventName(): String = "created_alert"
}

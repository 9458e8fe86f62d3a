/*
 * Reports a posting as reported from the fixed Ficha screen. toBundle sends the posting id,
 * operation and login flag under snake_case keys.
 */
package analytics.events

import android.os.Bundle

data class ReportedPostingEvent(
    val selection: String,
    val postingId: String,
    val isLoging: String,
    val operation: String?
) : ContentEvent() {

    override fun getEventName() = "reported_posting"

    override fun toBundle(): Bundle {
       return Bundle().apply {
           putString("custom_firebase_screen", "Ficha")
           // The selection gets a fixed prefix: "spam" becomes "Aviso reportado-spam".
           putString("selection", "Aviso reportado-$selection")
           putString("posting_id", postingId)
           // A null operation is stored as a null value under operation_type.
           putString("operation_type", operation)
           putString("is_logged",isLoging)
       }
    }
}

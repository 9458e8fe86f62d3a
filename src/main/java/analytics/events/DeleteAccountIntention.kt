/*
 * Reports an account-deletion request by the given user. It is sent from the fixed Mi Cuenta
 * screen.
 */
package analytics.events

import android.os.Bundle

data class DeleteAccountIntention(val userId: String):AccountIntention() {
    override fun toBundle(): Bundle  = Bundle().apply {
        putString("custom_firebase_screen","Mi Cuenta")
        putString("user_id_custom",userId)
    }

    override fun getEventName(): String = "delete_account"
}

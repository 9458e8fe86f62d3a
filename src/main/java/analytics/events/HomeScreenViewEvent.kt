/*
 * Reports a Home screen_view event. The caller supplies the login state as a string.
 */
package analytics.events

import android.os.Bundle

class HomeScreenViewEvent(private val isLogin: String):DefaultEventBase() {
    override fun toBundle(): Bundle = Bundle().apply {
        putString("custom_firebase_screen","Home")
        putString("is_logged",isLogin)
    }
    override fun getEventName() = "screen_view"
}

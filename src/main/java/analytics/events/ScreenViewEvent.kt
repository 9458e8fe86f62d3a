package analytics.events

import android.os.Bundle

class ScreenViewEvent(
    private val siteSection: String,
    private val isLogged: String
) : ScreenEvent() {

    override fun getEventName(): String = "screen_view"

    /**
     * Unlike BuscarEvent, the screen name is supplied by the caller through siteSection.
     */
    override fun getParameters(): Bundle {
        return Bundle().apply {
            putString("custom_firebase_screen", siteSection)
            putString("is_logged", isLogged)
        }
    }
}

package analytics.events

import android.os.Bundle

data class ScreenViewEvent(val screenName :String): AnalyticsEvent2() {
    override fun toBundle() = Bundle().apply {
        putString("pScreenName", screenName)
    }

    /**
     * Logged under its own name, separate from the screen_view events.
     */
    override fun getEventName() = "cEventScreenName"
}

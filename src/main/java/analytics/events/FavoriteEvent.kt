/*
 * Analytics event with a fixed name and a bundle holding only the screen name.
 */
package analytics.events

import android.os.Bundle

data class FavoriteEvent(val screenName :String): AnalyticsEvent2() {
    override fun toBundle() = Bundle().apply {
        putString("pScreenName", screenName)
    }

    override fun getEventName() = "cEventCrearFavorito"
}

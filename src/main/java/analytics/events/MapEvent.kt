/*
 * Screen-view event tagging the map screen and passing the login flag string through unchanged.
 */
package analytics.events

import android.os.Bundle

class MapEvent(val isLogged: String) : MapScreenEvent() {
	//region mapScreen
	override fun getEventName() = "screen_view"
	override fun toBundle() = Bundle().apply {
		putString("custom_firebase_screen", "Mapa")
		putString("is_logged", isLogged)
	}
	//endregion
}

/*
 * Builds a select_content event for the "Home" screen's "Tabs navbar", with the given navbar
 * string as item id.
 */
package analytics.events

import android.os.Bundle

class TabsNavbarEvent(private val siteNavBar : String) : DefaultEventBase() {

    override fun getEventName(): String = "select_content"

    override fun getParameters(): Bundle {
        return Bundle().apply {
            putString("custom_firebase_screen", "Home")
            putString("content_type", "Tabs navbar")
            putString("item_id", siteNavBar)
        }
    }
}

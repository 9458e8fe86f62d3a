/*
 * Builds a select_content event for "Tabs tipo de vista" on the "Home" screen, taking the item id
 * from the ListingSortMode value.
 */
package analytics.events

import android.os.Bundle

class TabsViewTypeEvent(private val itemId : ListingSortMode) : DefaultEventBase() {

    override fun getEventName(): String = "select_content"

    override fun getParameters(): Bundle {
        return Bundle().apply {
            putString("custom_firebase_screen", "Home")
            putString("content_type", "Tabs tipo de vista")
            putString("item_id", itemId.value)
        }
    }
}

/*
 * Screen-view event for the listing screen, built from province, operation, property type and
 * login flag; category and city are always sent as the constant NA.
 */
package analytics.events

import android.os.Bundle

class ListingScreenEvent(
	val province: String,
	val operation: String,
	val propertyType: String,
	val isLogged: String
) : MarkerEventBase() {

	override fun toBundle() =
		Bundle()
			.apply {
				putString("custom_firebase_screen", "Listado")
				putString("category_listing", "NA")
			}
			.apply {
				putString("operation_type", operation)
				putString("property_type", propertyType)
				putString("province", province)
				putString("city", "NA")
				putString("is_logged", isLogged)
			}


	override fun getEventName(): String {
		return "screen_view"
	}
}

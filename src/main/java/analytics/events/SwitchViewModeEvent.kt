package analytics.events

import android.os.Bundle

data class SwitchViewModeEvent(
    private val ubication: MapListingView,
    private val selection: MapListingView,
) : MarkerEventBase(), BundleBased {
    override val eventNameKey: String
        get() = "switch_view_mode"

    override fun toBundle(): Bundle =
        Bundle().apply {
            // The screen key carries where the switch happened (ubication) and selection carries
            // the mode chosen, so both use MapListingView.value.
            putString("custom_firebase_screen", ubication.value)
            putString("selection", selection.value)
        }
}

package analytics.events

import android.os.Bundle

data class SwitchViewModeEvent(
    private val ubication: ViewOption,
    private val selection: ViewOption,
) : MarkerEventBase(), BundleBased {
    override val eventNameKey: String
        get() = "switch_view_mode"

    override fun toBundle(): Bundle =
        Bundle().apply {
            // The screen key carries where the switch happened (ubication) and selection carries
            // the mode chosen, so both use ViewOption.value.
            putString("custom_firebase_screen", ubication.value)
            putString("selection", selection.value)
        }
}

package app.ui.listeners

/** Whether the app's buttons log their events (on unless switched off). */
object FeatureFlags {
    @JvmStatic
    var enabled = true

    @JvmStatic
    fun isEnabled(): Boolean = enabled
}

package app.di

import analytics.events.AnalyticsTracker

/**
 * Marks a screen that gets injected: the base fragment and dialog classes hand it to the
 * injector of its host when they attach.
 */
interface AnalyticsScreen {
    /** Whether the screen's views are tracked; screens that track their own steps say no. */
    fun isScreenTracked(): Boolean = true

    var tracker: AnalyticsTracker?
        get() = null
        set(value) {}
}

/*
 * Builds one of two screen events. The primary constructor gives a screen_view with site section
 * and logged-in flag. The name-only constructor switches both the event name and the parameters to
 * a single pScreenName entry.
 */
package analytics.events

import android.os.Bundle

class ScreenViewEvent(
    private val siteSection: String,
    private val isLogged: String
) : ScreenEvent() {

    /** A screen given by name alone; logged under its own name, separate from the screen_view events. */
    private var screenName: String? = null

    constructor(screenName: String) : this(screenName, "") {
        this.screenName = screenName
    }

    override fun getEventName(): String = if (screenName != null) "cEventScreenName" else "screen_view"

    override fun getParameters(): Bundle {
        screenName?.let { return Bundle().apply { putString("pScreenName", it) } }
        return Bundle().apply {
            putString("custom_firebase_screen", siteSection)
            putString("is_logged", isLogged)
        }
    }

    /**
     * Written by hand so that screenName, a body property, takes part in equality.
     */
    override fun equals(other: Any?): Boolean = other is ScreenViewEvent &&
        other.siteSection == siteSection && other.isLogged == isLogged && other.screenName == screenName

    /**
     * A null screenName hashes to 0, so a primary-built instance hashes from siteSection and
     * isLogged alone.
     */
    override fun hashCode(): Int = (siteSection.hashCode() * 31 + isLogged.hashCode()) * 31 + screenName.hashCode()
}

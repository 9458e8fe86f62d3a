package app.ui.listeners

import android.os.Bundle

/** A Bundle of one string pair (the analytics events' parameters, navigation arguments). */
object BundleFactory {
    @JvmStatic
    fun create(key: String, value: String?): Bundle = Bundle().apply { putString(key, value) }

    @JvmStatic
    fun of(key: String, value: String?): Bundle = create(key, value)
}

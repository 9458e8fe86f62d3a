package logging

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** Logs the app's own events (a button's event name, an optional value and parameters) to analytics. */
class EventLogger(context: Context, applicationId: String?, accessToken: String?) {
    private val analytics = FirebaseAnalytics.getInstance(context)

    fun log(eventName: String, valueToSum: Double?, parameters: Bundle?) {
        val bundle = Bundle(parameters ?: Bundle())
        valueToSum?.let { bundle.putDouble("value", it) }
        analytics.logEvent(eventName, bundle)
    }
}

/*
 * Checks that custom keys set through CrashReporter.getInstance() end up in the user metadata of
 * the Crashlytics core for the default FirebaseApp. initializeApp must create that app first.
 */
package app.crash

import com.google.firebase.FirebaseApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CrashReporterTest {
    @Test
    fun customKeysReachTheCrashlyticsComponentOfTheDefaultApp() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())

        CrashReporter.getInstance().setCustomKey("LOGIN", "Manual")
        CrashReporter.getInstance().setCustomKey("Onboarding", "2")

        // Both keys sit in one map under the names they were given.
        val keys = CrashReporter.getInstance().core.controller.userMetadata.customKeys
        assertEquals(mapOf("LOGIN" to "Manual", "Onboarding" to "2"), keys)
    }
}

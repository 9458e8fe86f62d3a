/*
 * Builds a ConsentProvider through a Firebase ComponentRuntime and checks what checkConsent
 * reports from the heartbeat times kept in the consent_heartbeats preferences. The answer depends
 * on whether today has already been counted for the given tag, for the global tag, for both or for
 * neither.
 */
package app.consent

import android.content.Context
import app.consent.ConsentProvider.ConsentStatus
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRuntime
import com.google.firebase.components.Dependency
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ConsentProviderTest {
    @Test
    fun eachTagAndTheGlobalTagCountOncePerDay() {
        val context: Context = RuntimeEnvironment.getApplication()
        // Runnable::run makes the runtime do its work inline on the calling thread. Context is
        // registered as a ready instance, and ConsentComponentFactory.INSTANCE builds the
        // provider. No component in the runtime supplies ConsentConsumer.
        val runtime = ComponentRuntime.builder(Runnable::run)
            .addComponent(Component.of(context, Context::class.java))
            .addComponent(Component.builder(ConsentProvider::class.java)
                .add(Dependency.required(Context::class.java))
                .add(Dependency.setOf(ConsentConsumer::class.java))
                .factory(ConsentComponentFactory.INSTANCE)
                .build())
            .build()
        val consent = runtime.get(ConsentProvider::class.java)

        // The first call for fire-a finds neither fire-a nor the global tag counted today, so it
        // reports COMBINED. Repeating the call gives NONE. fire-b has a new tag but the global tag
        // is already counted, so it gets SDK.
        assertEquals(ConsentStatus.COMBINED, consent.checkConsent("fire-a"))
        assertEquals(ConsentStatus.NONE, consent.checkConsent("fire-a"))
        assertEquals(ConsentStatus.SDK, consent.checkConsent("fire-b"))

        // the global heartbeat is a day old, fire-b's is not
        val preferences = context.getSharedPreferences("consent_heartbeats", Context.MODE_PRIVATE)
        // 25 * 60 * 60 * 1000 is 90,000,000 ms, one hour more than a day. apply() updates the
        // in-memory preferences at once, so the next check sees the old global time.
        preferences.edit().putLong("fire-global", System.currentTimeMillis() - 25 * 60 * 60 * 1000L).apply()
        assertEquals(ConsentStatus.GLOBAL, consent.checkConsent("fire-b"))
    }
}

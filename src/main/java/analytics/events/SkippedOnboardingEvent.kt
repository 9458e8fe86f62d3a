/*
 * Reports skipping onboarding at the given step, sent under a fixed Onboarding screen.
 */
package analytics.events

import android.os.Bundle

class SkippedOnboardingEvent(val screenStep: String): ToggleEvent() {
    override fun toBundle(): Bundle = Bundle().apply {
        putString("onboarding_step", screenStep)
        putString("custom_firebase_screen","Onboarding")
    }

    override fun getEventName(): String = "skiped_onboarding"

}

/*
 * Event recording the skipped onboarding step, sent with a fixed name and a constant screen tag.
 */
package analytics.events

import android.os.Bundle

class OnboardingSkipEvent(val screenStep: String) : ToggleEvent() {

	override fun toBundle() = Bundle().apply {
		putString("onboarding_step", screenStep)
		putString("custom_firebase_screen", "Onboarding")
	}

	override fun getEventName() = "skiped_step"
}

/*
 * Reports a finished onboarding step. toBundle pairs the selection value with the step under a
 * fixed Onboarding screen.
 */
package analytics.events

import android.os.Bundle

class CompletedOnboardingStepEvent(val firebaseOperationType: String, val screenStep: String):ToggleEvent() {
    override fun toBundle(): Bundle = Bundle().apply {
        putString("selection_value", firebaseOperationType)
        putString("onboarding_step", screenStep)
        putString("custom_firebase_screen","Onboarding")
    }

    /**
     * This fixed name replaces whatever name the parent hierarchy would derive for this event.
     */
    override fun getEventName(): String = "completed_onboarding_step"

}

package app.observers

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.elriren.realestate.adondevivir.R

/** Leaving the onboarding wizard for the home screen; the flag rides along as its argument. */
data class SkipOnboardingDirections(val showOnboarding: Boolean) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_to_home

    override fun getArguments(): Bundle = bundleOf("showOnboarding" to showOnboarding)
}

/*
 * Posts true to the onboarding view model's filterChangeFlag; postValue lets this run off the main
 * thread.
 */
package app.auction

import com.elriren.realestate.onboarding.ui.WelcomeOnboarding

class WelcomeOnboardingFlagAction(val onboarding: WelcomeOnboarding) :
    Function0<Unit> {
    override fun invoke() {
        onboarding.viewModel.filterChangeFlag.postValue(true)
    }
}

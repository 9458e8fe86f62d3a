/*
 * Resubmits the current filter value through setFilter. filterLiveData must hold a value, because
 * it is dereferenced with !!.
 */
package app.auction

import com.elriren.realestate.onboarding.ui.WelcomeOnboarding

class WelcomeOnboardingSubmitAction(val onboarding: WelcomeOnboarding) :
    Function0<Unit> {
    override fun invoke() {
        val myFilter = onboarding.viewModel.filterLiveData.value
        onboarding.viewModel.setFilter(myFilter!!)
    }
}

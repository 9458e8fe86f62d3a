package app.observers

import com.elriren.realestate.SplashFragment

/** The start screen's retry: asks the backend's status again. */
class SplashRetryAction(private val fragment: SplashFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.retry()
    }
}

/*
 * Runs the app from its launcher under Robolectric through AppDriver, which is started before each
 * test and stopped after it. Backend state and network decide the splash outcome: onboarding
 * normally, the maintenance screen under maintenance, login with no active network, and a retry
 * dialog on the splash when the backend is down. Further tests cover what the injected fields
 * hold, how a login request runs its action, and whether the view model factory builds every
 * registered class.
 */
package com.elriren.realestate

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.auth.vo.OAuthCredential
import com.elriren.realestate.onboarding.ui.WelcomeOnboarding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import launch.AppDriver

/** The app started from its launcher, against the backend stand-in: where the splash sends it, and what it injects. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val driver = AppDriver()
    private val backend = driver.backend
    private val app = driver.app

    @Before
    fun start() {
        driver.start()
    }

    @After
    fun stop() {
        driver.stop()
    }

    private fun launch(): MainActivity = driver.launch()

    /**
     * The receiver is not used. The extension only lets calls read as nav.settleOn, and it returns
     * the destination id the driver reports.
     */
    private fun NavController.settleOn(destination: Int): Int? = driver.settleOn(destination)

    @Test
    fun withTheBackendUpTheSplashLeadsToOnboardingWithItsScreenInjected() {
        val activity = launch()
        val nav = activity.findNavController(R.id.nav_host_fragment)
        assertEquals(R.id.welcome_onboarding_fragment, nav.settleOn(R.id.welcome_onboarding_fragment))

        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val onboarding = host.childFragmentManager.primaryNavigationFragment as WelcomeOnboarding
        // assertSame shows each injected field holds the very object the component's provider
        // returns.
        assertSame(app.component.sharedPreferences.get(), onboarding.sharedPreferences)
        assertSame(app.component.settings.get(), onboarding.fbAnalytics)
        assertSame(app.component.viewModelFactory.get(), onboarding.viewModelFactory)
        // The activity's preferences are that named file, opened in private mode.
        assertSame(app.getSharedPreferences("adondevivirADV_prod_shared_pref_3", Context.MODE_PRIVATE), activity.sharedPreferences)

        // the version the app reports (the one its profile shows) is the backend's latest: no forced update
        assertEquals("7.2.0", app.packageManager.getPackageInfo(app.packageName, 0).versionName)
        // The update check completes asynchronously, so the test idles until the helper has a root
        // view before reading isForced.
        assertTrue(driver.idleUntil { activity.updateHelper().rootView != null })
        assertFalse(activity.updateHelper().isForced)
    }

    @Test
    fun underMaintenanceTheSplashLeadsToTheMaintenanceScreen() {
        backend.maintenance = true
        val nav = launch().findNavController(R.id.nav_host_fragment)
        assertEquals(R.id.maintenance_fragment, nav.settleOn(R.id.maintenance_fragment))
    }

    @Test
    fun withoutANetworkTheSplashLeadsToLogin() {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network info, the splash goes to login instead of onboarding.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val nav = launch().findNavController(R.id.nav_host_fragment)
        assertEquals(R.id.login_fragment, nav.settleOn(R.id.login_fragment))
    }

    @Test
    fun withTheBackendDownTheSplashStaysAndOffersARetry() {
        backend.stop()
        val nav = launch().findNavController(R.id.nav_host_fragment)
        assertTrue(driver.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        // While the retry dialog is up, navigation stays on the splash destination.
        assertEquals(R.id.splash_fragment, nav.currentDestination?.id)
    }

    @Test
    fun aScreenAskingForALoginGetsTheLoginScreenAndItsActionRunsOnceSignedIn() {
        val activity = launch()
        val nav = activity.findNavController(R.id.nav_host_fragment)
        nav.settleOn(R.id.welcome_onboarding_fragment)
        var runs = 0
        // openLogin goes to the login screen at once and keeps the action to run after sign-in.
        activity.openLogin("login_from_favorites") { runs++ }
        assertEquals(R.id.login_fragment, nav.currentDestination?.id)
        // Without a saved credential, refreshing the login state does not run the action.
        activity.refreshLoginState()
        assertEquals(0, runs)
        activity.authRepository.save(OAuthCredential("token"), "user@example.com")
        activity.onLoginFinished()
        // The action runs on the first finish only; the second call leaves the count at 1.
        activity.onLoginFinished()
        assertEquals(1, runs)
    }

    @Test
    fun theViewModelFactoryBuildsEveryViewModelTheScreensAskFor() {
        val factory = app.component.viewModelFactory.get()
        val classes = app.component.viewModelProviders.get().keys
        // 42 view model classes are registered. Each class's name is the assertion message, so a
        // failure names the class that broke.
        assertEquals(42, classes.size)
        for (type in classes) {
            @Suppress("UNCHECKED_CAST")
            val vm = factory.create(type as Class<ViewModel>)
            assertTrue(type.name, type.isInstance(vm))
        }
    }
}

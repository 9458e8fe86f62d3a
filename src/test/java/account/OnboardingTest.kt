/*
 * Robolectric tests of the first-start search wizard. Each begins on the wizard's welcome step
 * after a launch from a driver started without returning(). They make choices as a user does and
 * check the enabled buttons and the step label. Then they check the saved search preferences, the
 * logged analytics and where a later launch settles.
 */
package account

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import analytics.events.SearchStep
import com.elriren.realestate.adondevivir.R
import com.google.firebase.analytics.FirebaseAnalytics
import launch.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The five-step search wizard a first start shows, driven as a user does, and the next start on its search. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    private val driver = AppDriver().start()
    private val preferences get() = driver.app.component.sharedPreferences.get()

    private fun button(id: Int) = driver.screen!!.requireView().findViewById<Button>(id)

    private fun step() = driver.screen!!.requireView().findViewById<android.widget.TextView>(R.id.txt_step).text.toString()

    @Before
    fun wizard() {
        driver.launch()
        driver.settleOn(R.id.welcome_onboarding_fragment)
    }

    @After
    fun stop() = driver.stop()

    @Test
    fun theWizardBuildsTheSearchStepByStepAndEndsOnTheFeedWithItsResults() {
        // A GPS last known location is set so the wizard's current-location choice has a position;
        // choosing it enables continue.
        val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = -16.388; longitude = -71.548; time = System.currentTimeMillis() }
        shadowOf(driver.app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here)

        driver.click(R.id.btn_buy)
        driver.click(R.id.btn_continue)
        driver.click(R.id.lyt_container)
        driver.settleOn(R.id.list_real_estate_types_fragment)
        // Waits for the option to appear before tapping it; applying returns to the wizard showing
        // the chosen type.
        driver.idleUntil { "Casa" in driver.texts() }
        driver.clickText("Casa")
        driver.click(R.id.txt_apply)
        driver.settleOn(R.id.welcome_onboarding_fragment)
        assertTrue(driver.texts().contains("Casa"))
        driver.click(R.id.btn_continue)

        driver.click(R.id.current_location)
        assertTrue(button(R.id.btn_continue).isEnabled)
        driver.click(R.id.btn_continue)

        driver.type(R.id.etxt_money_selector_price_to, "100000")
        // The price is confirmed with the keyboard's done action before continuing.
        driver.find<EditText>(R.id.etxt_money_selector_price_to).onEditorAction(EditorInfo.IME_ACTION_DONE)
        driver.click(R.id.btn_continue)

        assertEquals("Paso 5 de 5", step())
        driver.clickText("2")
        // After the last choice, the continue button's label is expected to show the number of
        // matching results, here one.
        assertTrue(driver.idleUntil { button(R.id.btn_continue).text == "Ver 1 resultados" })
        driver.click(R.id.btn_continue)

        assertEquals(R.id.home_fragment, driver.settleOn(R.id.home_fragment))
        assertTrue(driver.idleUntil { "Calle Grau 1443" in driver.texts() })
        // Finishing saves the search type, and the next launch settles on the feed with the same
        // listing instead of the wizard.
        assertEquals("1", preferences.getString("last_filter_searchtype_id", null))

        driver.launch()
        assertEquals(R.id.feed_fragment, driver.settleOn(R.id.feed_fragment))
        assertTrue(driver.idleUntil { "Calle Grau 1443" in driver.texts() })
    }

    @Test
    fun continueWaitsForEachChoiceWhileSkipMovesOnOnePageAndLogsTheSkippedStep() {
        // Continue stays disabled until the step has a choice.
        assertFalse(button(R.id.btn_continue).isEnabled)
        driver.click(R.id.btn_rent)
        assertTrue(button(R.id.btn_continue).isEnabled)
        driver.click(R.id.btn_continue)

        assertEquals("Paso 2 de 5", step())
        assertFalse(button(R.id.btn_continue).isEnabled)
        assertTrue(button(R.id.btn_skip).isEnabled)
        driver.click(R.id.btn_skip)

        assertEquals("Paso 3 de 5", step())
        // Skip moves one page on inside the same wizard destination and logs a skiped_step event
        // naming the skipped step.
        assertEquals(R.id.welcome_onboarding_fragment, driver.nav.currentDestination?.id)
        val skipped = FirebaseAnalytics.getInstance(driver.app).loggedEvents.filter { it.first == "skiped_step" }
        assertEquals(listOf(SearchStep.DOS.value), skipped.map { it.second.getString("onboarding_step") })
    }

    @Test
    fun nextLeavesTheWizardAtOnceWithASaleSearch() {
        driver.click(R.id.btn_next)

        // Next leaves the wizard at once for home, saving the search type and the
        // serialized-filter value expected here.
        assertEquals(R.id.home_fragment, driver.settleOn(R.id.home_fragment))
        assertEquals("1", preferences.getString("last_filter_searchtype_id", null))
        assertEquals("onBoarding_successful", preferences.getString("latest_serialized_filter", null))

        // With location permission denied, the next launch asks for it. The request is answered
        // denied, and home still lists a result.
        shadowOf(driver.app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        driver.launch()
        driver.idleUntil { shadowOf(driver.activity).lastRequestedPermission != null }
        val asked = shadowOf(driver.activity).lastRequestedPermission
        driver.activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(R.id.home_fragment, driver.settleOn(R.id.home_fragment))
        assertTrue(driver.idleUntil { "Av. Larco 276" in driver.texts() })
    }
}

/*
 * Robolectric tests that drive the account screens through AppDriver, each starting from the
 * returning state set in start(). Accounts and server-side changes are made with driver.call, and
 * openProfile and openLogin reach the screens. Each test then checks where navigation settles, the
 * session held by the auth repository, the dialogs and errors shown, and what the backend holds
 * afterwards. Social sign-in is answered with a result intent built in the test.
 */
package account

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.TextView
import app.auction.SocialLoginFragment
import androidx.appcompat.app.AlertDialog
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.fcm.REFirebaseMessagingService
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.material.textfield.TextInputLayout
import dialogs.LogOutDialog
import dialogs.RecoverPasswordDialog
import launch.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The account screens a returning user reaches from the bottom bar's "my account". */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    private val driver = AppDriver()
    /**
     * Read through the component's provider on each access, so checks use the auth repository the
     * app holds at that moment.
     */
    private val session get() = driver.app.component.authRepository.get()

    @Before
    fun start() {
        // Every test begins from the returning-user state; tests that need a session add
        // driver.signIn.
        driver.start().returning()
    }

    @After
    fun stop() = driver.stop()

    /** From the results, the bottom bar's "my account". */
    private fun openProfile() {
        driver.launch()
        // settleOn gives back the destination reached, compared against the one expected: first
        // the feed, then my account after the bottom bar tap.
        assertEquals(R.id.feed_fragment, driver.settleOn(R.id.feed_fragment))
        driver.activity.findViewById<View>(R.id.bottom_bar_my_profile).performClick()
        assertEquals(R.id.my_profile_fragment, driver.settleOn(R.id.my_profile_fragment))
    }

    /** My account's login row, then the login screen. */
    private fun openLogin() {
        openProfile()
        driver.click(driver.find<View>(R.id.txt_profile_login))
        assertEquals(R.id.login_fragment, driver.settleOn(R.id.login_fragment))
    }

    /**
     * The TextInputLayout's error as text, or null while it shows none.
     */
    private fun error(layout: Int) = driver.find<TextInputLayout>(layout).error?.toString()

    private fun dialogMessage(): String? {
        // Waits until the latest dialog is a showing AlertDialog, then reads its message view.
        // Gives null if no such dialog or message is there.
        driver.idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        return (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text?.toString()
    }

    private fun string(id: Int, vararg args: Any) = driver.app.getString(id, *args)

    @Test
    fun aWrongPasswordIsRefusedAndTheRightOneOpensTheSessionBackOnMyAccount() {
        // Creates the account first; the wrong and right passwords below are judged against it.
        driver.call("POST", "users", """{"email":"ana@example.com","password":"secret1"}""")
        openLogin()
        assertTrue(driver.find<TextView>(R.id.etxt_password).transformationMethod is PasswordTransformationMethod)
        driver.type(R.id.etxt_email, "ana@example.com").type(R.id.etxt_password, "wrong!!")
        driver.click(driver.find<View>(R.id.btn_login))
        // A wrong password shows the login error in a dialog and opens no session.
        assertEquals(string(R.string.error_login_message), dialogMessage())
        assertFalse(session.isLoggedIn())
        // The error dialog is closed before the retry; the email typed earlier stays in its field.
        ShadowDialog.getLatestDialog().dismiss()

        driver.type(R.id.etxt_password, "secret1")
        driver.click(driver.find<View>(R.id.btn_login))
        assertEquals(R.id.my_profile_fragment, driver.settleOn(R.id.my_profile_fragment))
        assertTrue(session.isLoggedIn())
        // Signed in, my account shows the logout row and hides the login row.
        assertTrue(driver.idleUntil { driver.find<View>(R.id.txt_logout).isShown })
        assertFalse(driver.find<View>(R.id.txt_profile_login).isShown)
    }

    @Test
    fun aFirstUserWithNoSearchYetGoesOnFromLoginToTheSearchWizard() {
        // Removing the saved filter leaves the user with no search yet, the case in which login is
        // expected to lead to the wizard.
        driver.app.component.sharedPreferences.get().edit().remove("latest_serialized_filter").commit()
        driver.call("POST", "users", """{"email":"ana@example.com","password":"secret1"}""")
        // The active network is cleared while the app launches, and the launch is expected to
        // settle on login. The saved network info is put back before the credentials are sent.
        val connectivity = driver.app.getSystemService(ConnectivityManager::class.java)
        val network = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        driver.launch()
        assertEquals(R.id.login_fragment, driver.settleOn(R.id.login_fragment))
        shadowOf(connectivity).setActiveNetworkInfo(network)
        driver.type(R.id.etxt_email, "ana@example.com").type(R.id.etxt_password, "secret1")
        driver.click(driver.find<View>(R.id.btn_login))
        assertEquals(R.id.welcome_onboarding_fragment, driver.settleOn(R.id.welcome_onboarding_fragment))
        assertTrue(session.isLoggedIn())
    }

    @Test
    fun registerRefusesAnEmptyOrMalformedFormAndATakenEmailThenCreatesTheAccount() {
        driver.call("POST", "users", """{"email":"ana@example.com","password":"secret1"}""")
        openLogin()
        driver.click(driver.find<View>(R.id.txt_not_account))
        assertEquals(R.id.register_fragment, driver.settleOn(R.id.register_fragment))
        // register_button is looked up within the register screen's own view, waiting until it is
        // shown before the first tap.
        assertTrue(driver.idleUntil { driver.find<View>(R.id.register_button, driver.screen!!.requireView()).isShown })
        driver.click(driver.find<View>(R.id.btn_register))
        assertEquals(string(R.string.error_email), error(R.id.lyt_txt_email))
        assertEquals(string(R.string.error_empty_password), error(R.id.lyt_txt_password))
        // An email without a domain ending and a five-character password each give their format
        // error.
        driver.type(R.id.etxt_email, "bea@example").type(R.id.etxt_password, "abc12")
        driver.click(driver.find<View>(R.id.btn_register))
        assertEquals(string(R.string.error_valid_mail), error(R.id.lyt_txt_email))
        assertEquals(string(R.string.error_length_password), error(R.id.lyt_txt_password))

        // With a six-character password the form passes its checks and reaches the backend. There
        // the email created at the start is taken, so an error message shows and no session opens.
        driver.type(R.id.etxt_email, "ana@example.com").type(R.id.etxt_password, "abc123")
        driver.click(driver.find<View>(R.id.btn_register))
        assertTrue(driver.idleUntil { string(R.string.error_message) in driver.texts(driver.front) })
        assertFalse(session.isLoggedIn())
        ShadowDialog.getLatestDialog().dismiss()

        // With only the email changed, the same password registers: the success layout replaces
        // the form, and the new account is signed in under that email.
        driver.type(R.id.etxt_email, "bea@example.com")
        driver.click(driver.find<View>(R.id.btn_register))
        assertTrue(driver.idleUntil { driver.find<View>(R.id.success_layout).isShown })
        assertFalse(driver.find<View>(R.id.form_layout).isShown)
        assertTrue(session.isLoggedIn())
        assertEquals("bea@example.com", session.getEmail())
    }

    @Test
    fun recoverPasswordSendsTheRequestForAKnownEmailAndRefusesAnUnknownOne() {
        driver.call("POST", "users", """{"email":"ana@example.com","password":"secret1"}""")
        openLogin()
        // The unknown email goes first: the dialog turns into an error without its accept button,
        // and cancel closes it. The known email reopens the dialog, and the sent message checked
        // after the loop appears there.
        for (email in listOf("nadie@example.com", "ana@example.com")) {
            driver.click(driver.find<View>(R.id.txt_recovery_password))
            assertTrue(driver.idleUntil { driver.shown(RecoverPasswordDialog::class.java) != null })
            assertTrue(string(R.string.login_recovery_pass_title) in driver.texts(driver.front))
            driver.type(R.id.etxt_input, email, driver.front)
            driver.click(driver.find<View>(R.id.txt_accept, driver.front))
            if (email.startsWith("nadie")) {
                assertTrue(driver.idleUntil { string(R.string.splash_error_title) in driver.texts(driver.front) })
                assertFalse(driver.find<View>(R.id.txt_accept, driver.front).isShown)
                driver.click(driver.find<View>(R.id.txt_cancel, driver.front))
                assertNull(driver.shown(RecoverPasswordDialog::class.java))
            }
        }
        assertTrue(driver.idleUntil { string(R.string.login_recovery_email_sent_msg, "ana@example.com") in driver.texts(driver.front) })
        assertTrue(string(R.string.login_recovery_email_sent_title) in driver.texts(driver.front))
    }

    @Test
    fun myAccountOpensEachOfItsScreensAndLinks() {
        driver.signIn()
        openProfile()
        // Each row opens its screen and back returns to my account; help_link leads to the
        // notifications screen.
        for ((row, screen) in listOf(R.id.txt_personal_data to R.id.personal_data_fragment,
                R.id.txt_change_password to R.id.change_password_fragment, R.id.help_link to R.id.notifications_fragment)) {
            driver.click(driver.find<View>(row))
            assertEquals(screen, driver.settleOn(screen))
            driver.activity.onBackPressed()
            assertEquals(R.id.my_profile_fragment, driver.settleOn(R.id.my_profile_fragment))
        }
        // Answering no closes the logout dialog and keeps the session.
        driver.click(driver.find<View>(R.id.txt_logout))
        assertTrue(driver.idleUntil { driver.shown(LogOutDialog::class.java) != null })
        driver.click(driver.find<View>(R.id.button_no, driver.front))
        assertNull(driver.shown(LogOutDialog::class.java))
        assertTrue(session.isLoggedIn())

        // Each legal link starts a view intent for the matching URL held by the URL helper.
        // nextStartedActivity takes one started intent at a time, so each pass sees the intent its
        // own tap started.
        val urls = driver.app.component.urlHelper.get()
        for ((link, url) in listOf(R.id.policies_link to urls.policies, R.id.terms_of_use_link to urls.termsAndConditionsOfUse,
                R.id.terms_of_contract_link to urls.termsAndConditionsOfContract, R.id.data_protection_link to urls.dataProtection,
                R.id.inquiry_book_link to urls.inquiryBook)) {
            driver.click(driver.find<View>(link))
            val opened = shadowOf(driver.activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertEquals(url, opened.dataString)
        }
    }

    @Test
    fun personalDataShowsTheUsersDataAndSavesItAtTheBackend() {
        driver.signIn()
        // The phone is set at the backend before the screen opens, so its appearing there shows
        // the screen reads the user from the backend.
        driver.call("PUT", "users/me", """{"phone":"014445566"}""")
        openProfile()
        driver.click(driver.find<View>(R.id.txt_personal_data))
        assertEquals(R.id.personal_data_fragment, driver.settleOn(R.id.personal_data_fragment))
        assertTrue(driver.idleUntil { driver.find<TextView>(R.id.etxt_phone).text.toString() == "014445566" })
        assertEquals("ana@example.com", driver.find<TextView>(R.id.etxt_email).text.toString())

        // Delete account opens the delete link with the user's phone appended.
        driver.click(driver.find<View>(R.id.btn_delete_account))
        assertEquals(string(R.string.link_delete_account) + "014445566", shadowOf(driver.activity).nextStartedActivity.dataString)

        driver.type(R.id.etxt_email, "")
        driver.click(driver.find<View>(R.id.btn_save))
        assertEquals(string(R.string.error_email), error(R.id.lyt_etxt_email))
        // The phone field is not typed, so the saved record is expected to keep the phone set
        // earlier beside the new name, surname and cell phone.
        driver.type(R.id.etxt_name, "Ana").type(R.id.etxt_lastname, "Paz").type(R.id.etxt_email, "ana@example.com")
            .type(R.id.etxt_cell_phone, "987654321")
        driver.click(driver.find<View>(R.id.btn_save))
        assertEquals(R.id.my_profile_fragment, driver.settleOn(R.id.my_profile_fragment))
        // Reads the backend's copy of the user; a missing field fails with the whole response as
        // the message.
        val saved = driver.call("GET", "users/me")
        for (field in listOf("\"name\":\"Ana\"", "\"surname\":\"Paz\"", "\"phone\":\"014445566\"", "\"cellPhone\":\"987654321\""))
            assertTrue(saved, field in saved)
    }

    @Test
    fun changePasswordRefusesAWrongCurrentOneAndTheNewOneLogsIn() {
        driver.signIn()
        openProfile()
        driver.click(driver.find<View>(R.id.txt_change_password))
        assertEquals(R.id.change_password_fragment, driver.settleOn(R.id.change_password_fragment))
        // etxt_causes takes the new password, and the current one given here is wrong.
        driver.type(R.id.etxt_actual_password, "wrong!!").type(R.id.etxt_causes, "secret2")
        driver.click(driver.find<View>(R.id.submit_button))
        assertEquals(string(R.string.error_message), dialogMessage())
        ShadowDialog.getLatestDialog().dismiss()

        // Only the current password is corrected; the new one typed before is still in its field.
        driver.type(R.id.etxt_actual_password, "secret1")
        driver.click(driver.find<View>(R.id.submit_button))
        assertTrue(driver.idleUntil { driver.shown(dialogs.PasswordChangeSuccessFragment::class.java) != null })
        // Afterwards the backend issues a token for the new password and none for the old one.
        assertTrue(driver.call("POST", "users/login", """{"email":"ana@example.com","password":"secret2"}""").contains("accessToken"))
        assertFalse(driver.call("POST", "users/login", """{"email":"ana@example.com","password":"secret1"}""").contains("accessToken"))
    }

    @Test
    fun notificationSwitchesAreSavedAndTheTokenSentToTheBackend() {
        driver.signIn()
        openProfile()
        driver.click(driver.find<View>(R.id.help_link))
        assertEquals(R.id.notifications_fragment, driver.settleOn(R.id.notifications_fragment))
        val email = driver.find<android.widget.Switch>(R.id.switch_email)
        // The email switch shows checked once the subscription state has loaded. Turning it off is
        // expected to reach the backend as a disabled subscription.
        assertTrue(driver.idleUntil { email.isChecked })
        driver.click(email)
        assertTrue(driver.idleUntil { driver.call("GET", "users/me/subscriptions").contains("\"enabled\":false") })

        // The push switch is saved locally. Each read passes the opposite of the expected value as
        // its default, so it passes only if the key was written.
        val preferences = driver.app.component.sharedPreferences.get()
        val push = driver.find<android.widget.Switch>(R.id.switch_notification)
        assertTrue(push.isChecked)
        driver.click(push)
        assertFalse(preferences.getBoolean("enable_notifications", true))
        driver.click(push)
        assertTrue(preferences.getBoolean("enable_notifications", false))
        // A stored messaging token is required here. Turning push back on is expected to send it
        // to the backend for the signed-in user.
        val token = preferences.getString("firebase_token", null)!!
        assertTrue(driver.idleUntil { driver.backend.fcmToken("ana@example.com") == token })
    }

    @Test
    fun aNewTokenWhileSignedInReachesTheBackend() {
        driver.signIn()
        // A token handed to the messaging service while signed in is checked at the backend
        // without any wait.
        Robolectric.setupService(REFirebaseMessagingService::class.java).onNewToken("new-token")
        assertEquals("new-token", driver.backend.fcmToken("ana@example.com"))
    }

    @Test
    fun logOutEndsTheSessionAndMyAccountAsksToLogInAgain() {
        driver.signIn()
        openProfile()
        driver.click(driver.find<View>(R.id.txt_logout))
        assertTrue(driver.idleUntil { driver.shown(LogOutDialog::class.java) != null })
        // The token is read before confirming, because it is still needed after the session ends.
        val token = session.getToken()
        driver.click(driver.find<View>(R.id.button_yes, driver.front))
        assertTrue(driver.idleUntil { driver.shown(LogOutDialog::class.java) == null })
        assertFalse(session.isLoggedIn())
        assertEquals(R.id.my_profile_fragment, driver.settleOn(R.id.my_profile_fragment))
        assertTrue(driver.idleUntil { driver.find<View>(R.id.txt_profile_login).isShown })
        assertFalse(driver.find<View>(R.id.txt_logout).isShown)
        // A direct request with the old token, made outside the app's client, must get 401. This
        // shows that logging out also ended the token at the backend.
        val http = java.net.URL(System.getProperty(support.NetworkClient.BASE_URL_PROPERTY) + "users/me").openConnection() as java.net.HttpURLConnection
        http.setRequestProperty("Authorization", "Bearer $token")
        assertEquals(401, http.responseCode)
    }

    @Test
    fun registerAndLoginShowOneSetOfSocialButtonsAfterARotationAndBack() {
        fun socialButtons() = driver.screen!!.childFragmentManager.fragments.count { it is SocialLoginFragment }
        openLogin()
        driver.click(driver.find<View>(R.id.txt_not_account))
        assertEquals(R.id.register_fragment, driver.settleOn(R.id.register_fragment))
        // After a rotation, and again after going back to login, each screen is expected to hold
        // exactly one SocialLoginFragment among its child fragments.
        driver.rotate()
        assertEquals(R.id.register_fragment, driver.settleOn(R.id.register_fragment))
        assertEquals(1, socialButtons())
        driver.activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(R.id.login_fragment, driver.settleOn(R.id.login_fragment))
        assertEquals(1, socialButtons())
    }

    /** Taps the social [button] on login (shown with the default build switch) twice: the sign-in refused leaves the user there, then [granted] signs in. */
    private fun socialSignIn(button: Int, granted: Intent) {
        openLogin()
        // The first pass answers with RESULT_CANCELED and no data, the second with RESULT_OK and
        // the granted intent. The loop breaks right after the granted result, leaving its checks
        // to the lines after the loop.
        for (result in listOf(null, granted)) {
            driver.click(driver.find<View>(button))
            val asked = shadowOf(driver.activity).nextStartedActivityForResult
            shadowOf(driver.activity).receiveResult(asked.intent, if (result == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, result)
            if (result != null) break
            // The condition is never true, so this only lets queued work run. Then it checks that
            // the refusal changed nothing: still on login, no session, no dialog showing.
            driver.idleUntil(1) { false }
            assertEquals(R.id.login_fragment, driver.nav.currentDestination?.id)
            assertFalse(session.isLoggedIn())
            assertNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing })
        }
        // A granted result ends on my account, signed in, with the account's email stored under
        // socialMail.
        assertEquals(R.id.my_profile_fragment, driver.settleOn(R.id.my_profile_fragment))
        assertTrue(session.isLoggedIn())
        assertEquals("carla@example.com", driver.app.component.sharedPreferences.get().getString("socialMail", null))
    }

    /**
     * On login, register_button is the Google button; the granted result carries a
     * GoogleSignInAccount.
     */
    @Test
    fun aRefusedGoogleSignInLeavesTheUserOnLoginAndAGrantedOneSignsIn() =
        socialSignIn(R.id.register_button, Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT,
            GoogleSignInAccount("google-id-carla", "carla@example.com", "Carla", "Ruiz")))

    @Test
    fun aFacebookLoginWhoseProfileCannotBeReadStillSignsIn() {
        openLogin()
        driver.click(driver.find<View>(R.id.login_button))
        val asked = shadowOf(driver.activity).nextStartedActivityForResult
        // The Facebook result carries an access token but no profile, and signing in still
        // completes.
        shadowOf(driver.activity).receiveResult(asked.intent, Activity.RESULT_OK, Intent().putExtra(LoginManager.EXTRA_ACCESS_TOKEN, "facebook-token-dora"))
        assertEquals(R.id.my_profile_fragment, driver.settleOn(R.id.my_profile_fragment))
        assertTrue(session.isLoggedIn())
    }

    /**
     * Here the result also carries the profile as JSON, the source of the email that socialSignIn
     * expects stored.
     */
    @Test
    fun aRefusedFacebookLoginLeavesTheUserOnLoginAndAGrantedOneSignsInWithItsProfile() =
        socialSignIn(R.id.login_button, Intent().putExtra(LoginManager.EXTRA_ACCESS_TOKEN, "facebook-token-carla")
            .putExtra(LoginManager.EXTRA_PROFILE, """{"id":"7","first_name":"Carla","last_name":"Ruiz","email":"carla@example.com"}"""))
}

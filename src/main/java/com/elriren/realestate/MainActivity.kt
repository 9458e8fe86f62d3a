package com.elriren.realestate

import analytics.events.AnalyticsTracker
import analytics.events.ClickPushEvent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import app.network.result.NetworkBoundResource
import app.observers.BackPressHandler
import app.observers.CredentialsProvider
import app.observers.ObserverDispatcher
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.common.vo.UpdateResponse
import com.elriren.realestate.db.User
import com.elriren.realestate.fcm.REFirebaseMessagingService
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import helper.ActivityHelper
import remote.RemoteRepository
import support.NetworkClientProvider

/**
 * The only activity: hosts the navigation graph (splash first), injects its screens, checks for
 * an app update, and asks for a login on behalf of a screen, running the screen's action after it.
 */
class MainActivity : AppCompatActivity(), HasAndroidInjector {

    lateinit var androidInjector: DispatchingAndroidInjector<Any>
    lateinit var authRepository: CredentialsProvider
    lateinit var activityHelper: ActivityHelper
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var sharedPreferences: SharedPreferences
    lateinit var settings: AnalyticsTracker

    lateinit var loading: ProgressBar

    /** The filter items last chosen on the filter screen. */
    var selectedItems: List<*> = emptyList<Any>()

    private var afterLogin: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        loading = findViewById(R.id.loading)
        if (savedInstanceState == null) {
            intent?.getStringExtra(EXTRA_POSTING_ID)?.let { User.deepLinkPostingId = it }
            intent?.getStringExtra(REFirebaseMessagingService.ALERT_ID)?.let { User.deepLinkAlertId = it }
            intent?.getStringExtra(REFirebaseMessagingService.TYPE)?.let {
                settings.logEvent(ClickPushEvent(it, intent.getStringExtra(REFirebaseMessagingService.ANALYTICS_LABEL) ?: ""))
            }
        }
        checkForUpdate()
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    fun updateHelper(): ActivityHelper = activityHelper

    private fun checkForUpdate() {
        val version = packageManager.getPackageInfo(packageName, 0).versionName ?: ""
        val remote = RemoteRepository.create(authRepository)
        object : NetworkBoundResource<UpdateResponse, UpdateResponse>(NetworkClientProvider.get().executors) {
            override fun createCall() = remote.api.updateInfo(version)
        }.asLiveData().observe(this, ObserverDispatcher(this))
    }

    fun hideProgress() {
        loading.visibility = View.GONE
    }

    /** Opens the login screen with the message; onLogin runs once a session has started. */
    fun login(loginMsg: String, onLogin: () -> Unit) {
        afterLogin = onLogin
        findNavController(R.id.nav_host_fragment).navigate(R.id.start_login, bundleOf("title" to loginMsg))
    }

    fun loginRequiredAction(rootViewMessage: String, onLogin: () -> Unit) = login(rootViewMessage, onLogin)

    fun showLogin(message: String, callback: () -> Unit) = login(message, callback)

    fun openLogin(message: String, onLoginSuccess: () -> Unit) = login(message, onLoginSuccess)

    /** Reads the session again; an action that waited for a login runs now that there is one. */
    fun refreshLoginState() {
        authRepository.refresh()
        if (authRepository.isLoggedIn()) {
            afterLogin?.invoke()
            afterLogin = null
        }
    }

    fun onUserLoggedIn() = refreshLoginState()

    fun onLoginFinished() = refreshLoginState()

    /** A lead form may have signed the user in or up. */
    fun refresh() = refreshLoginState()

    fun refreshUi() = refreshLoginState()

    fun handlePendingState() = refreshLoginState()

    fun onLeadCompleted() = refreshLoginState()

    /** The screen shown is asked first (BackPressHandler); it may use the press itself. */
    @Deprecated("Back goes through the screen shown first")
    override fun onBackPressed() {
        val screen = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment
        if ((screen as? BackPressHandler)?.onBackPressed() != false) super.onBackPressed()
    }

    fun updateSelectedItems(items: List<*>) {
        selectedItems = items
    }

    companion object {
        /** A posting to open first, from a link or a notification. */
        const val EXTRA_POSTING_ID = "postingId"
    }
}

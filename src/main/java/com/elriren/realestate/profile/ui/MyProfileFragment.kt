/*
 * Builds the account tab: it logs analytics, sets up profile actions, legal links and the bottom
 * navigation, then shows rows that depend on login state. onCreateView logs a screen-view event
 * unless AppState.skipScreenView is set, and it always logs the tab event. It wires
 * MyProfileClickListener with codes 0 to 4 and shows each legal link only when REUrlHelper has a
 * URL for it. It selects and binds the profile item in the bottom bar, records history and shows a
 * badge for logged-in users. onActivityCreated runs after onCreateView has built the binding; it
 * gets the view model, fills in the version text and switches the visibility of account rows
 * against the login row.
 */
package com.elriren.realestate.profile.ui

import activitylog.MyActivityViewModel
import analytics.events.AnalyticsTracker
import analytics.events.ScreenViewEvent
import analytics.events.TabsNavbarEvent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.common.vo.REUrlHelper
import com.elriren.realestate.db.User
import databinding.MyProfileBinding
import app.di.AnalyticsScreen
import app.nav.isLoggedIn
import app.nav.setVisible
import app.nav.showBadge
import app.nav.updateHistory
import javax.inject.Inject
import app.profile.listeners.MyProfileClickListener
import app.profile.listeners.MyProfileLinkClickListener
import app.observers.BottomBarBinder
import saved.NotificationsViewModel
import listing.AppState
import app.screens.NavSection

class MyProfileFragment : BaseFragment(), AnalyticsScreen {
    /**
     * Assigned in onCreateView and read in onActivityCreated, so it is only valid after the view
     * has been created.
     */
    lateinit var binding: MyProfileBinding
    companion object {
        const val INITIAL_POSITION = 0
    }

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    internal lateinit var viewModel: NotificationsViewModel
    @Inject
    internal lateinit var fbAnalytics: AnalyticsTracker
    @Inject
    internal lateinit var urlHelper: REUrlHelper

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory)
                .get(NotificationsViewModel::class.java)
        binding.versionText.text = "Version: 7.2.0 (build 4002754)"
        // When logged in, the config title, personal data, change password and logout rows show
        // and the login row hides. When logged out, only the login row shows of these five.
        val isUserLogged = viewModel.isLoggedIn()
        binding.txtTitleConfig.setVisible(isUserLogged)
        binding.txtPersonalData.setVisible(isUserLogged)
        binding.txtChangePassword.setVisible(isUserLogged)
        binding.txtLogout.setVisible(isUserLogged)
        binding.txtProfileLogin.setVisible(!isUserLogged)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // The flag works once. After ChangePasswordFragment sets it, the next creation here logs
        // no screen view and sets it back to false, and any creation after that logs again.
        if (!AppState.skipScreenView) {
            fbAnalytics.logEvent(ScreenViewEvent("Mi cuenta", if (isLoggedIn()) "Si" else "No"))
        } else {
            AppState.skipScreenView = false
        }
        // This event is logged on every view creation, whatever the flag says.
        fbAnalytics.logEvent(TabsNavbarEvent("Cuenta"))
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_profile, container, false)
        binding.txtPersonalData.setOnClickListener(
            MyProfileClickListener(this, 0))
        binding.txtChangePassword.setOnClickListener(
            MyProfileClickListener(this, 1))

        binding.helpLink.setOnClickListener(
            MyProfileClickListener(this, 2))

        // Each of the five links follows the same pattern. If its URL is non-null, the link
        // becomes visible and gets a listener holding the URL and an index from 0 to 4. If the URL
        // is null, the link's visibility is left as the layout sets it.
        val policies = urlHelper.policies
        policies?.let {
            Log.d("MyProfileFragment", "policies: $policies")
            binding.policiesLink.visibility = View.VISIBLE
            binding.policiesLink.setOnClickListener(
                MyProfileLinkClickListener(this, it, 0))
        }

        val termsAndConditionsOfUse = urlHelper.termsAndConditionsOfUse
        termsAndConditionsOfUse?.let {
            Log.d("MyProfileFragment", "termsAndConditionsOfUse: $termsAndConditionsOfUse")
            binding.termsOfUseLink.visibility = View.VISIBLE
            binding.termsOfUseLink.setOnClickListener(
                MyProfileLinkClickListener(this, it, 1))
        }

        val termsAndConditionsOfContract = urlHelper.termsAndConditionsOfContract
        termsAndConditionsOfContract?.let {
            Log.d("MyProfileFragment", "termsAndConditionsOfContract: $it")
            binding.termsOfContractLink.visibility = View.VISIBLE
            binding.termsOfContractLink.setOnClickListener(
                MyProfileLinkClickListener(this, it, 2))
        }

        val dataProtection = urlHelper.dataProtection
        dataProtection?.let {
            Log.d("MyProfileFragment", "dataProtection: $it")
            binding.dataProtectionLink.visibility = View.VISIBLE
            binding.dataProtectionLink.setOnClickListener(
                MyProfileLinkClickListener(this, it, 3))
        }

        val inquiryBook = urlHelper.inquiryBook
        inquiryBook?.let {
            Log.d("MyProfileFragment", "inquiryBook: $it")
            binding.inquiryBookLink.visibility = View.VISIBLE
            binding.inquiryBookLink.setOnClickListener(
                MyProfileLinkClickListener(this, it, 4))
        }

        binding.txtLogout.setOnClickListener(
            MyProfileClickListener(this, 3))
        binding.txtProfileLogin.setOnClickListener(
            MyProfileClickListener(this, 4))
        // The result is used without a null check, so a layout lacking this id would fail on the
        // next line.
        val navigationView = binding.root.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        navigationView.selectedItemId = R.id.bottom_bar_my_profile
        val myActivityViewModel =
                ViewModelProvider(this, viewModelFactory).get(MyActivityViewModel::class.java)
        BottomBarBinder.bind(this, navigationView)
        // History is updated only while the fragment is attached to a context.
        if (context != null) {
            updateHistory(NavSection.MYPROFILE.id)
        }

        // The badge count is read from User.badgeCount, and only a logged-in user sees a badge.
        if (isLoggedIn()) {
            showBadge(navigationView, User.badgeCount, requireContext())
        }
        return binding.root
    }
}

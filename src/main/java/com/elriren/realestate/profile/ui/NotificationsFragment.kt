/*
 * Runs the notification settings screen: it inflates a data-bound layout, sends the contact and
 * settings icons to one click listener type told apart by an integer, and binds a promotions
 * switch to the "enable_notifications" preference. Once the view exists, the view model is
 * created, its email value is observed for the view's lifetime, and its showMontoAviso result sets
 * whether the email container is visible.
 */
package com.elriren.realestate.profile.ui

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import analytics.events.AnalyticsTracker
import analytics.events.ScreenNotificationEvent
import base.BaseFragment
import app.databinding.FragmentNotificationsBinding
import com.elriren.realestate.adondevivir.R
import dialogs.CheckedChangeListener
import app.nav.setVisible
import javax.inject.Inject
import app.profile.listeners.NotificationsClickListener
import app.profile.listeners.NotificationsObserver
import remote.RemoteRepository
import saved.NotificationsViewModel
import app.di.AnalyticsScreen
import listing.AppState

class NotificationsFragment : BaseFragment(), AnalyticsScreen {

    companion object {
        const val DEFAULT_ZERO = 0
    }

    lateinit var binding: FragmentNotificationsBinding

    lateinit var viewModel: NotificationsViewModel

    lateinit var wsManager: RemoteRepository

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var fbAnalytics: AnalyticsTracker

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View? {
        // Set before inflation, so the shared floating-button flag is true every time this screen
        // builds its view.
        AppState.isFloatingButtonVisible = true
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_notifications,
            group,
            false
        )
        binding.ivContactView.setOnClickListener(NotificationsClickListener(this, 0))
        return binding.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {

        // Needs the injected factory, so injection must already have run; the provider gives back
        // one instance per fragment.
        viewModel = ViewModelProvider(this, viewModelFactory)[NotificationsViewModel::class.java]

        fbAnalytics.logEvent(ScreenNotificationEvent("Notificaciones"))
        viewModel.emailValue.observe(viewLifecycleOwner, NotificationsObserver(this, 0))
        binding.ivSetting.setOnClickListener(NotificationsClickListener(this, 1))

        // A missing preference reads as enabled. The state is set before the listener is attached,
        // so restoring it does not fire the change listener.
        binding.promoSwitch.isChecked = sharedPreferences.getBoolean("enable_notifications", true)
        binding.promoSwitch.setOnCheckedChangeListener(CheckedChangeListener(this))

        val showMonto = viewModel.showMontoAviso()
        binding.containerEmail.setVisible(showMonto)
    }
}

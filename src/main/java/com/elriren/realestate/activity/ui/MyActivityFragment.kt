/*
 * Builds the My Activity tab entirely in onCreateView. It inflates the layout, marks the activity
 * item as selected in the bottom navigation bar and hands the bar to BottomBarBinder. It then
 * records the section in the navigation history and shows a badge with User.badgeCount when the
 * user is logged in. It logs tab and screen-view analytics events, attaches a
 * MyActivityClickListener to each of five options, each with its own index from 0 to 4, and stores
 * a preference flag.
 */
package com.elriren.realestate.activity.ui

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import base.BaseFragment
import androidx.lifecycle.ViewModelProvider

import app.di.AnalyticsScreen

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.elriren.realestate.db.User

import alerts.MyActivityClickListener

import app.nav.FragmentUtils
import app.nav.updateHistory

import app.observers.BottomBarBinder

import app.screens.NavSection

import analytics.events.ScreenViewEvent
import analytics.events.TabsNavbarEvent
import analytics.events.AnalyticsTracker

import activitylog.MyActivityViewModel

import app.databinding.FragmentMyActivityBinding

import com.elriren.realestate.adondevivir.R

class MyActivityFragment : BaseFragment(), AnalyticsScreen {

    /**
     * This is assigned in onCreateView, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentMyActivityBinding
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var sharedPreferences: SharedPreferences
    lateinit var fbAnalytics: AnalyticsTracker

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_myactivity,
            container,
            false)

        val bottomBar = binding.root.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        // Selecting this item marks this tab as the current one, so the bar matches the screen
        // shown.
        bottomBar.setSelectedItemId(R.id.bottom_bar_activity)

        fbAnalytics.logEvent(TabsNavbarEvent("Actividad"))

        val myActivityViewModel = ViewModelProvider(this, viewModelFactory).get(MyActivityViewModel::class.java)

        BottomBarBinder.bind(this, bottomBar)
        // Section history is updated only when the context is non-null.
        if (context != null) {

            updateHistory(NavSection.ACTIVITY.id)
        }

        // The badge is shown only to logged-in users, and isLoggedIn is evaluated again for the
        // screen-view event below.
        if (FragmentUtils.isLoggedIn(this)) {
            FragmentUtils.showBadge(this,
                bottomBar,
                User.badgeCount,
                requireContext())
        }

        fbAnalytics.logEvent(ScreenViewEvent("Mi actividad", if (FragmentUtils.isLoggedIn(this)) "Si" else "No"))

        binding.recentOption.setOnClickListener(
            MyActivityClickListener(
                this,
                0
            )
        )
        binding.favoritesOption.setOnClickListener(
            MyActivityClickListener(
                this,
                1
            )
        )
        binding.contactedOption.setOnClickListener(MyActivityClickListener(this,
            2))
        // The discarded and alerts options are both set visible each time the view is created,
        // whatever the layout sets.
        binding.discardedOption.visibility = View.VISIBLE
        binding.discardedOption.setOnClickListener(
            MyActivityClickListener(
                this,
                3
            )
        )

        binding.alertsOption.setOnClickListener(MyActivityClickListener(this,
            4))

        binding.alertsOption.visibility = View.VISIBLE
        // The flag is written on every view creation, not only the first, and apply saves
        // asynchronously, so this call does not block view creation.
        sharedPreferences.edit().putBoolean("discarded_away_listing", true).apply()

        return binding.root
    }

    companion object {
        const val RESULT_NONE = 0
    }
}

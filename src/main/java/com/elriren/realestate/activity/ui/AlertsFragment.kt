/*
 * Screen listing the user's saved alerts, with an empty-state view and actions for each alert.
 * onCreateView logs two analytics events, inflates the layout, wires the click listeners and the
 * adapter, and starts observing the alert list. onActivityCreated runs afterwards and adds an
 * observer on personal data from an activity-scoped model. As the adapter's AlertActionListener,
 * the fragment sends toggles to AlertViewModel.updateAlert; for detail requests it stores the
 * serialized filter in the shared ListingViewModel and navigates to home_fragment. Every observer
 * is an AlertsObserver tied to the view lifecycle, and each registration passes a different
 * integer along with the fragment.
 */
package com.elriren.realestate.activity.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import app.di.AnalyticsScreen

import base.BaseFragment

import alerts.AlertsAdapter
import alerts.AlertsFragmentClickListener
import alerts.AlertsObserver

import app.nav.FragmentUtils

import viewmodels.ListingViewModel
import viewmodels.PersonalDataViewModel

import alerts.AlertViewModel

import analytics.events.ScreenViewEvent
import analytics.events.TabsNavbarEvent
import analytics.events.AnalyticsTracker

import app.databinding.ListScreenBinding2

import com.elriren.realestate.adondevivir.R

class AlertsFragment : BaseFragment(), AnalyticsScreen, AlertsAdapter.AlertActionListener {

    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var fbAnalytics: AnalyticsTracker

    lateinit var listingViewModel: ListingViewModel
    lateinit var viewModel: AlertViewModel
    lateinit var adapter: AlertsAdapter
    lateinit var binding: ListScreenBinding2

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)

        viewModel = ViewModelProvider(this, viewModelFactory).get(AlertViewModel::class.java)
        // This model is scoped to the activity rather than the fragment, so other fragments of the
        // same activity that request it receive this same instance.
        listingViewModel = ViewModelProvider(
            requireActivity(),
            viewModelFactory
        ).get(ListingViewModel::class.java)
        val viewModelPersonalData = ViewModelProvider(
            requireActivity(),
            viewModelFactory
        ).get(PersonalDataViewModel::class.java)
        // The safe call skips registration when personalData is null, so no observer is added in
        // that case.
        viewModelPersonalData.personalData?.observe(viewLifecycleOwner, AlertsObserver(this, 1))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        fbAnalytics.logEvent(ScreenViewEvent("Mis Alertas", if (FragmentUtils.isLoggedIn(this)) "Si" else "No"))
        fbAnalytics.logEvent(TabsNavbarEvent("Alertas"))

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_alerts,
            container,
            false
        )

        binding.imageView.setOnClickListener(
            AlertsFragmentClickListener(this, 0)
        )
        // onCreateView runs before onActivityCreated, so this is the first assignment, and the
        // later call with the same owner returns this same instance.
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(AlertViewModel::class.java)

        viewModel.alerts.observe(viewLifecycleOwner, AlertsObserver(this, 0))
        binding.emptyItem.emptyImage.setImageResource(R.drawable.icn_alert_empty)
        binding.emptyItem.titleText.setText(R.string.alerts_title)
        binding.emptyItem.subtitleText.setText(R.string.alerts_subtitle)
        // Action to click the empty screen
        binding.emptyItem.listingButton.setOnClickListener(
            AlertsFragmentClickListener(
                this,
                1
            )
        )
        adapter = AlertsAdapter(parentFragmentManager, this, fbAnalytics)

        binding.recyclerView.adapter = adapter

        return binding.root
    }

    override fun onAlertToggled(id: String, enabled: Boolean) {
        val alert = viewModel.updateAlert(id, enabled)
        // Each toggle gets its own LiveData and observer, and all of them stay registered until
        // the view lifecycle ends.
        alert.observe(viewLifecycleOwner, AlertsObserver(this, 2))
    }

    override fun onAlertDetailRequested(serializedFilter: String) {
        // The filter is set before navigating, so it is already in the activity-scoped model when
        // home_fragment opens.
        listingViewModel.setSerializedFilter(serializedFilter)
        FragmentUtils.navigate(
            this, R.id.home_fragment
        )
    }

    companion object {
        const val RESULT_NONE = 0
    }
}

/*
 * Shows the listings of one alert in a recycler. onCreateView inflates the layout, gets the
 * fragment-scoped view model and builds the adapter around it. onActivityCreated runs later and
 * gives the view model the alert id from the navigation arguments, then subscribes to its result,
 * empty and error states. The view model is both the adapter's data source and its listener.
 */
package com.elriren.realestate.listing.ui

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.di.AnalyticsScreen
import app.listing.ui.AlertListingFragmentArgs
import app.listing.ui.AlertObserver
import app.listing.ui.PostingListAdapter2 as ViewedListingAdapter
import app.nav.FragmentUtils
import app.ui.listeners.ClickDispatcher
import app.observers.CredentialsProvider
import app.databinding.RecyclerScreenBinding
import alertlist.AlertsListViewModel as AlertListingViewModel
import com.elriren.realestate.adondevivir.R
import base.BaseFragment
import analytics.events.AnalyticsTracker
import analytics.events.PostingSource
import analytics.events.SiteSection
import javax.inject.Inject

class AlertListingFragment :  BaseFragment(), AnalyticsScreen {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var viewModel: AlertListingViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var fbAnalytics: AnalyticsTracker
    @Inject
    lateinit var credentialsProvider: CredentialsProvider
    @Inject
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Resolved lazily from the fragment arguments the first time it is accessed.
     */
    private val navArgs: AlertListingFragmentArgs by navArgs()
    lateinit var adapter: ViewedListingAdapter
    private var source: String? = null
    lateinit var binding : RecyclerScreenBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The id is set before the observers are attached. This depends on viewModel having been
        // created in onCreateView; otherwise the lateinit access throws.
        viewModel.currentAlertId = navArgs.alertId
        // All three streams use the same observer class, with index 0, 1 or 2 to tell them apart.
        // Each is bound to the view lifecycle, so updates stop when the view is destroyed.
        viewModel.listingState().result.observe(viewLifecycleOwner, AlertObserver(this, 0))
        viewModel.listingState().empty.observe(viewLifecycleOwner, AlertObserver(this, 1))
        viewModel.listingState().error.observe(viewLifecycleOwner, AlertObserver(this, 2))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_alert_listing, container, false)
        binding.image.setOnClickListener(ClickDispatcher(this))
        // Read each time the view is created. When no Source preference is stored, the app source
        // type is used.
        source = sharedPreferences.getString("Source", PostingSource.APP.sourceType)
        // Scoped to this fragment, so the view model survives configuration changes. The adapter
        // below needs it.
        viewModel = ViewModelProvider(this, viewModelFactory).get(AlertListingViewModel::class.java)
        // The adapter reads the view model's listings LiveData and reports events back to the view
        // model. Highlighting depends on the login state checked once when the view is created.
        adapter = ViewedListingAdapter(
                parentFragmentManager,
                fbAnalytics,
                detailsLiveData = viewModel.listings,
                highlightEnabled = FragmentUtils.isLoggedIn(this),
                postingType2 = credentialsProvider.userInfo(),
                siteSection = SiteSection.ALERT.siteSection,
                category = source, listener = viewModel,
                lifecycleOwner = viewLifecycleOwner, hostFragment = requireActivity())
        binding.recycler.adapter = adapter
        return binding.root
    }

}

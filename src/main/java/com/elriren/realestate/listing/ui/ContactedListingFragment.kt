/*
 * Shows the list of contacted postings, with an empty state that leads back to browsing.
 * onCreateView inflates the layout, sets the empty-state image and texts, wires the back and
 * browse buttons, creates the fragment-scoped view model and builds the list adapter.
 * onActivityCreated needs that view model: it observes the three LiveData in state and records
 * CONTACTED as the last listing screen in preferences.
 */
package com.elriren.realestate.listing.ui

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import analytics.events.AnalyticsTracker as FbAnalytics
import analytics.events.PostingSource
import analytics.events.SiteSection
import base.BaseFragment
import com.elriren.realestate.adondevivir.R
import saved.ContactedListingViewModel
import app.observers.CredentialsProvider
import databinding.ContactedListingFragmentBinding
import app.di.AnalyticsScreen
import javax.inject.Inject
import listing.ListingScreen
import app.listing.ui.ContactedListingObserver
import app.listing.ui.ContactedNavigationClickListener
import app.listing.ui.PostingListAdapter2 as ViewedListingAdapter
import app.nav.FragmentUtils

class ContactedListingFragment : BaseFragment(), AnalyticsScreen {

    companion object {
        const val initialState = 0
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var fbAnalytics: FbAnalytics

    @Inject
    lateinit var credentialsProvider: CredentialsProvider

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    lateinit var binding: ContactedListingFragmentBinding
    /**
     * This is assigned in onCreateView, which must run before onActivityCreated reads it.
     */
    private lateinit var viewModel: ContactedListingViewModel
    lateinit var adapter: ViewedListingAdapter
    private var source: String? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Indices 0, 1 and 2 tell ContactedListingObserver which of the three state streams is
        // reporting.
        viewModel.state.first.observe(viewLifecycleOwner, ContactedListingObserver(this, 0))
        viewModel.state.second.observe(viewLifecycleOwner, ContactedListingObserver(this, 1))
        viewModel.state.third.observe(viewLifecycleOwner, ContactedListingObserver(this, 2))

        // apply() writes in the background. ContactMultiLeadFragment reads this key to decide
        // where return and close navigate.
        sharedPreferences.edit().putInt(
            "last_listing_screen",
            ListingScreen.CONTACTED.id
        )
            .apply()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contacted_listing,container,false)
        // Mode 0 is the back button, and mode 1 below is the empty-state button.
        binding.backButton.setOnClickListener(ContactedNavigationClickListener(this, 0))
        binding.emptyState.emptyImage.setImageResource(R.drawable.icn_contacted_empty)
        binding.emptyState.titleText.setText(R.string.contacted_title)
        binding.emptyState.subtitleText.setText(R.string.contacted_subtitle)
        binding.emptyState.listingButton.setOnClickListener(ContactedNavigationClickListener(this, 1))
        source = sharedPreferences.getString("Source", PostingSource.APP.sourceType)
        // The fragment's own store keeps the view model for this fragment only.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory).get()
        // The access token goes in unchanged even when logged out, while the login state is set as
        // highlightEnabled. The view model serves as both the details source and the item
        // listener.
        adapter = ViewedListingAdapter(
            parentFragmentManager,
            fbAnalytics,
            showViewedTag = false,
            highlightEnabled = FragmentUtils.isLoggedIn(this),
            postingType2 = credentialsProvider.accessToken,
            siteSection = SiteSection.CONTACTED.siteSection,
            category = source,
            detailsLiveData = viewModel.detailInfo,
            listener = viewModel,
            lifecycleOwner = viewLifecycleOwner,
            hostFragment = activity
        )
        binding.recyclerContacted.adapter = adapter
        return binding.root
    }
}

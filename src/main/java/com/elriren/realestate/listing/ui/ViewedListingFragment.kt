/*
 * Lists the postings the user has recently viewed. onCreateView inflates the layout and fills the
 * empty-state image, texts and button. It then reads the source from shared preferences, gets
 * ViewedListingViewModel and builds the list adapter. onActivityCreated observes three LiveData
 * streams of the view model's result and records this screen as the last listing screen. That step
 * depends on onCreateView having already assigned viewModel; without it the lateinit read in
 * onActivityCreated would throw.
 */
package com.elriren.realestate.listing.ui

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.ListBinding
import app.di.AnalyticsScreen
import app.listing.ui.NavigateClickListener
import app.listing.ui.PostingListAdapter2 as ViewedListingAdapter
import app.listing.ui.ViewedListingObserver
import app.observers.CredentialsProvider
import app.nav.FragmentUtils
import analytics.events.AnalyticsTracker
import analytics.events.PostingSource
import analytics.events.SiteSection
import com.elriren.realestate.adondevivir.R
import search.ViewedListingViewModel
import base.BaseFragment
import listing.ListingScreen
import javax.inject.Inject

class ViewedListingFragment : BaseFragment(), AnalyticsScreen {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var fbAnalytics: AnalyticsTracker

    @Inject
    lateinit var credentialsProvider: CredentialsProvider

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    private var source: String? = null

    private lateinit var viewModel: ViewedListingViewModel
    lateinit var binding: ListBinding
    lateinit var adapter: ViewedListingAdapter

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // One observer type handles all three streams, and the integer passed with it (0 data, 1
        // load state, 2 error state) is what tells them apart.
        viewModel.result.data.observe(
            viewLifecycleOwner,
            ViewedListingObserver(
                this,
                0
            )
        )
        viewModel.result.loadState.observe(
            viewLifecycleOwner,
            ViewedListingObserver(
                this,
                1
            )
        )
        viewModel.result.errorState.observe(
            viewLifecycleOwner,
            ViewedListingObserver(
                this,
                2
            )
        )

        // Runs each time the activity is created and overwrites the stored value; apply() writes
        // it in the background.
        sharedPreferences.edit().putInt("last_listing_screen", ListingScreen.VIEWED.id).apply()

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_viewed_listing, container, false)

        binding.imageView.setOnClickListener(NavigateClickListener(this, 0))

        // These views make up the empty state; its button and the header image share
        // NavigateClickListener, told apart by 0 and 1.
        binding.includedLayout.emptyImage.setImageResource(R.drawable.icn_viewed_empty)
        binding.includedLayout.titleText.setText(R.string.recently_title)
        binding.includedLayout.subtitleText.setText(R.string.recently_subtitle)
        binding.includedLayout.listingButton.setOnClickListener(NavigateClickListener(this, 1))

        // Falls back to PostingSource.APP.sourceType when no "Source" key is stored.
        source = sharedPreferences.getString("Source", PostingSource.APP.sourceType)

        viewModel = ViewModelProvider(this, viewModelFactory).get(ViewedListingViewModel::class.java)
        // The login state and token are read once here, so a later change reaches the adapter only
        // when the view is recreated. The view model serves both as the status LiveData source and
        // as the listener.
        adapter = ViewedListingAdapter(
            parentFragmentManager,
            fbAnalytics,
            showViewedTag = false,
            highlightEnabled = FragmentUtils.isLoggedIn(this),
            postingType2 = credentialsProvider.getToken(),
            siteSection = SiteSection.VISITED.siteSection,
            category = source,
            detailsLiveData = viewModel.status,
            listener = viewModel,
            lifecycleOwner = viewLifecycleOwner,
            hostFragment = requireActivity()
        )
        binding.recyclerView.adapter = adapter

        return binding.root
    }

    companion object {
        const val PAGE_INDEX = 0
    }
}

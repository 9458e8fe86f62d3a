/*
 * Shows the photos of one posting in a vertical list. onActivityCreated gets PostingViewModel,
 * reads the navigation arguments and passes the posting id to the view model. It copies several
 * other arguments into public fields and observes the posting through ObserverDispatcher, bound to
 * this fragment. onCreateView builds the binding and a fresh ImageListAdapter, then attaches a
 * click listener to the header image. Because onCreateView runs before onActivityCreated, the
 * binding and adapter exist before any posting update is delivered.
 */
package com.elriren.realestate.listing.ui

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.ListScreenBinding
import app.di.AnalyticsScreen
import app.listing.ui.ImageListAdapter
import app.listing.ui.GalleryClickListener
import app.listing.ui.VerticalGalleryFragmentArgs
import app.observers.CredentialsProvider
import app.observers.ObserverDispatcher
import analytics.events.AnalyticsTracker
import com.elriren.realestate.adondevivir.R
import dialogs.AskUserInfoDialog
import base.BaseFragment
import viewmodels.PostingViewModel
import javax.inject.Inject

class VerticalGalleryFragment : BaseFragment(), AnalyticsScreen, AskUserInfoDialog.Listener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var fbAnalytics: AnalyticsTracker

    @Inject
    lateinit var credentialsProvider: CredentialsProvider

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * postingId is not assigned in this class; the id from the arguments goes into the view model
     * instead.
     */
    var postingId: String = ""
    var postingType: String? = null
    var entrySource: String? = null
    var postingLevel: String? = null
    var siteSection: String? = null
    var publisherId: String? = null
    var publisherType: String? = null
    var price: String? = null
    var postingPosition: String? = null
    var categoryListing: String? = null
    var operationType: String? = null

    lateinit var binding: ListScreenBinding
    private lateinit var viewModel: PostingViewModel
    lateinit var adapter: ImageListAdapter

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This lets the fragment take part in the options menu and receive its menu callbacks.
        setHasOptionsMenu(true)

        viewModel = ViewModelProvider(this, viewModelFactory).get(PostingViewModel::class.java)
        // If the fragment has no arguments, an empty Bundle is passed to fromBundle in place of
        // null.
        val safeArgs = VerticalGalleryFragmentArgs.fromBundle(arguments ?: Bundle())

        viewModel.setPostingId(safeArgs.postingId)
        entrySource = safeArgs.postingPosition
        postingPosition = safeArgs.postingPosition
        postingType = safeArgs.postingType
        categoryListing = safeArgs.categoryListing
        operationType = safeArgs.operationType
        // If posting is null nothing is observed and the list receives no data. Using
        // viewLifecycleOwner removes the observer when the view is destroyed.
        viewModel.posting?.observe(viewLifecycleOwner, ObserverDispatcher(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_vertical_gallery, container, false)

        // A new adapter is created with each view, so it never outlives the binding it is attached
        // to.
        adapter = ImageListAdapter()
        binding.recycler.adapter = adapter

        binding.image.setOnClickListener(GalleryClickListener(this, 0))

        return binding.root
    }

    companion object {
        const val PAGE_INDEX = 0
    }
}

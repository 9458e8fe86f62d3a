/*
 * Shows a posting's pictures full screen in a ViewPager2 with a depth transition, a page counter
 * and back and next buttons. onCreateView runs first. It inflates the layout, takes the starting
 * page from the navigation arguments unless a page is already held, and keeps currentPosition and
 * the counter in step with the selected page. onActivityCreated then builds PostingViewModel with
 * viewModelFactory, asks it to load the posting named in the arguments and hands pictureLiveData
 * to an ObserverDispatcher bound to this fragment. That observer and the PagerClickListener
 * buttons receive the fragment itself and reach its public fields.
 */
package com.elriren.realestate.listing.ui.detail

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import analytics.events.AnalyticsTracker

import base.BaseFragment

import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.db.Picture

import app.observers.CredentialsProvider
import app.observers.ObserverDispatcher

import app.databinding.FragmentFullScreenSlidePagerBinding

import dialogs.AskUserInfoDialog

import app.posting2.PagerClickListener
import app.posting2.PicturesPagerAdapter
import app.posting2.DepthPageTransformer
import navigation.FullScreenSlidePagerFragmentArgsReader
import androidx.navigation.NavController as Navigator

import app.di.AnalyticsScreen

import viewmodels.PostingViewModel

import javax.inject.Inject

class FullScreenSlidePagerFragment : BaseFragment(), AnalyticsScreen, AskUserInfoDialog.Listener {

    private lateinit var viewModel: PostingViewModel
    /**
     * Not injected here, so it must be assigned before onActivityCreated reads it; an unset
     * lateinit throws there.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var imageLoader: CredentialsProvider
    @Inject
    lateinit var preferences: SharedPreferences

    lateinit var binding: FragmentFullScreenSlidePagerBinding
    private lateinit var navigator: Navigator
    lateinit var viewPager: ViewPager2
    /**
     * Page index kept as a string. It starts blank, so onCreateView can tell a first view
     * creation, which takes the argument's position, from a recreated view on the same instance,
     * which keeps the last selected page.
     */
    var currentPosition: String = ""
    var firstLoad: Boolean = true
    var loadedPictures: List<Picture> = mutableListOf()
    lateinit var pagerAdapter: PicturesPagerAdapter
    private var pictureTag: String = ""
    private var pictureDescription: String = ""
    var picturesSize: String = ""

    // The names the pager's observer and contact buttons read.
    val credentialsProvider get() = imageLoader
    val sharedPreferences get() = preferences
    /**
     * Of these public fields, only postingType and postingPosition are assigned in this class,
     * both in onActivityCreated.
     */
    var postingId: String? = null
    var postingType: String? = null
    var postingPosition: String? = null
    var postingLevel: String? = null
    var siteSection: String? = null
    var categoryListing: String? = null
    var operationType: String? = null
    var publisherId: String? = null
    var publisherType: String? = null
    var price: String? = null


    private var listingId: String? = null
    private var listingType: String? = null
    private var listingTitle: String? = null
    private var listingUrl: String? = null
    private var listingSource: String? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel = ViewModelProvider(this, viewModelFactory).get(PostingViewModel::class.java)
        // Each step rereads the arguments and falls back to an empty Bundle when the fragment has
        // none.
        viewModel.loadPosting(
            postingId = FullScreenSlidePagerFragmentArgsReader.read(arguments ?: Bundle()).postingId
        )
        listingType = FullScreenSlidePagerFragmentArgsReader.read(arguments ?: Bundle()).listingType
        postingType = listingType
        postingPosition = FullScreenSlidePagerFragmentArgsReader.read(arguments ?: Bundle()).postingPosition
        // The observer is bound to viewLifecycleOwner, so it stops with the view. The safe call
        // skips observing when pictureLiveData is null.
        viewModel.pictureLiveData?.observe(viewLifecycleOwner, ObserverDispatcher(this))
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_full_screen_slide_pager, container, false
        )

        viewPager = binding.viewPager
        viewPager.setPageTransformer(DepthPageTransformer())

        if (currentPosition.isBlank()) {
            currentPosition =
                FullScreenSlidePagerFragmentArgsReader.read(arguments ?: Bundle()).position
        }
        // Observe the viewPager page changes to set the current position
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Handle page change
                binding.pageCounter.text = "${position + 1}/${picturesSize}"
                currentPosition = position.toString()
            }
        })

        binding.backButton.setOnClickListener(PagerClickListener(this, 0))
        binding.nextButton.setOnClickListener(PagerClickListener(this, 1))
        return binding.root
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}

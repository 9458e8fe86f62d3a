/*
 * Shows the detail screen for one real estate posting, with a media header, a detail list, an
 * embedded contact form and contact dialogs. onCreateView inflates the binding, reads the
 * navigation arguments into fields, starts loading the posting and adds the child contact form;
 * onActivityCreated then builds the adapter from those fields and connects the view models'
 * LiveData to the adapter and to the numbered observer objects. The argument fields are shared
 * state: the adapter, the analytics calls and every dialog bundle read them, so they must be
 * filled before those run. onResume hides the thumbnail grid that onCreateView made visible.
 */
package com.elriren.realestate.listing.ui.detail

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.os.Bundle
import android.transition.Transition
import android.transition.TransitionInflater
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation

import app.di.AnalyticsScreen

import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.common.vo.LeadType
import com.elriren.realestate.common.vo.PostingLocation
import com.elriren.realestate.db.BSREPosting
import com.elriren.realestate.listing.ui.ContactFormFragment

import dialogs.AskUserInfoDialog
import dialogs.AskUserInfoFragment
import dialogs.EmailPromptFragment
import dialogs.FinishedPostingDialog

import viewers.UsersViewersViewModel

import base.BaseFragment
import gc.EventObserver

import app.nav.clearImage
import app.nav.isLoggedIn
import app.nav.trackContactLead

import app.screens.ContactFormFlags

import app.listing.ui.ContactFormFragmentArgs

import app.posting2.AdapterObserver
import app.posting2.PostingDetailAdapter
import app.posting2.PostingDetailClickListener
import app.posting2.PostingDetailFragmentArgs
import app.posting2.PostingDetailObserver
import app.posting2.RecommendationsAdapter

import app.observers.BackPressHandler
import app.observers.CredentialsProvider
import app.observers.ObserverDispatcher

import viewmodels.ContactFormViewModel
import viewmodels.ListingViewModel
import rb.MediaType
import viewmodels.PostingViewModel

import analytics.events.ContactAction
import analytics.events.ContactEvent
import analytics.events.AnalyticsTracker as FbAnalytics
import analytics.events.MediaItem
import analytics.events.MediaSectionEvent
import analytics.events.ScreenViewEvent
import analytics.events.SiteSection

import app.databinding.FragmentPostingDetailBinding

import javax.inject.Inject

class PostingDetailFragment : BaseFragment(), AnalyticsScreen, View.OnClickListener, BackPressHandler,
    AskUserInfoDialog.Listener, PostingDetailAdapter.PostingDetailAdapterListener,
    EmailPromptFragment.EmailListener {

    lateinit var binding: FragmentPostingDetailBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var fbAnalytics: FbAnalytics

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var analyticsSink: CredentialsProvider
    lateinit var adapter: PostingDetailAdapter
    lateinit var viewModel: PostingViewModel
    lateinit var viewModelContact: ContactFormViewModel
    lateinit var usersViewersViewModel: UsersViewersViewModel
    lateinit var viewModelListing: ListingViewModel

    /**
     * Only read in setMultimediaExpanded; while false, the collapse button keeps whatever
     * visibility it already has.
     */
    var showFloatingButton: Boolean = false

    var postingId: String = ""
    /**
     * Passed on as "" through orEmpty() when null, both to the adapter and to the lead tracking
     * calls.
     */
    var postingSubtype: String? = null

    var postingType: String? = null

    /**
     * Set to the thumbnail grid in onCreateView and hidden in onResume, which dereferences it with
     * !!, so onResume depends on onCreateView having run first.
     */
    var loadingView: View? = null
    var postingPosition: String? = null
    var postingLevel: String? = null
    var siteSection: String? = null
    var contactType: String = ""

    var categoryListing: String? = null
    var operationType: String? = null

    lateinit var recommendationAdapter: RecommendationsAdapter

    var hasVirtualTour = false
    var isFeatured: Boolean = false
    var sortOrder: String = "0"
    /**
     * When true and setMultimediaExpanded(false) is called, that call opens the map screen once
     * and clears this flag instead of changing the layout.
     */
    var pendingMapOpen = false
    var screenName: String? = null
    var secondLead: String? = null
    var contactTitle: String? = null
    var listingCode: String? = null
    var isFromRecommendation = false
    var leadType: String = ""

    /**
     * Handed to EmailPromptFragment as its listener, so the prompt's callbacks reach this fragment
     * unless the field is reassigned.
     */
    var viewDataBridge: EmailPromptFragment.EmailListener = this

    /**
     * Maps each media button to an analytics item and a media type; for example btn_pin logs
     * UBICACION and posts MAP.
     */
    override fun onClick(view: View?) {
        var item: MediaItem?
        val mediaType = when (view?.id) {
            R.id.btn_camera -> {
                item = MediaItem.FOTO
                MediaType.PHOTOS
            }
            R.id.btn_video -> {
                item = MediaItem.VIDEO
                MediaType.VIDEOS
            }
            R.id.btn_plain -> {
                item = MediaItem.PLANO
                MediaType.FLOOR_PLAN
            }
            R.id.btn_pin -> {
                item = MediaItem.UBICACION
                MediaType.MAP
            }
            R.id.btn_street_view -> {
                item = MediaItem.STREETVIEW
                MediaType.STREET_VIEW
            }
            R.id.btn_360 -> {
                item = MediaItem.VIEW360
                MediaType.SPHERE_PHOTO
            }

            else -> {
                // Any other view id leaves both values null, so nothing is logged and
                // openMultimedia is not changed.
                item = null
                null
            }

        }
        mediaType?.let {
            item?.let { fbAnalytics.logEvent(MediaSectionEvent(it)) }
            // The observer registered on openMultimedia in onActivityCreated reacts to this value.
            viewModel.openMultimedia.value = it
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_posting_detail, container, false
        )

        // Uses the posting id as the transition name, so the shared element enter transition can
        // match this image by that id.
        ViewCompat.setTransitionName(
            binding.img,
            PostingDetailFragmentArgs.fromBundle(arguments ?: Bundle()).classifiedId
        )
        binding.gvThumbnails.bringToFront()

        // Scoped to the activity, so other fragments of the same activity share this instance;
        // onActivityCreated gets the same instance again.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(PostingViewModel::class.java)
        prepareSharedElementTransition()

        ContactFormFragmentArgs.fromBundle(arguments ?: Bundle())

        binding.btnBack.setOnClickListener(PostingDetailClickListener(this, 0))

        // These fields must be set here because onActivityCreated, which runs after this method,
        // passes categoryListing, operationType, postingLevel and the other values to the adapter.
        val args = PostingDetailFragmentArgs.fromBundle(arguments ?: Bundle())
        postingId = args.classifiedId
        postingType = args.postingType
        postingPosition = args.postingPosition
        postingLevel = args.postingLevel
        categoryListing = args.categoryListing
        operationType = args.operationType
        hasVirtualTour = args.isVirtualTour
        isFeatured = args.isFeatured
        sortOrder = args.sortOrder
        isFromRecommendation = args.originRecommendation

        binding.gvThumbnails.isVisible = true
        loadingView = binding.gvThumbnails

        // Starts loading the posting; the result goes to the observer built with code 0.
        viewModel.loadAd(postingId).observe(viewLifecycleOwner, PostingDetailObserver(this, 0))
        // Passes posting updates through an ObserverDispatcher that holds the finished-dialog
        // event, which onActivityCreated observes.
        viewModel.posting.observe(viewLifecycleOwner, ObserverDispatcher(viewModel.eventFinishedPostingDialog))

        // Login state is read once per view creation, so logging in later does not change
        // contactType until the view is rebuilt.
        contactType = if (isLoggedIn()) {
            ContactAction.SEND_EMAIL_LOGGED.type
        } else {
            ContactAction.SEND_EMAIL_NOT_LOGGED.type
        }
        siteSection = SiteSection.CONTACT.siteSection

        // The child fragment manager ties the contact form's lifetime to this fragment. Replace
        // leaves at most one form in the container; a restored fragment keeps its restored form.
        if (savedInstanceState == null) {
        val fragmentTransaction = childFragmentManager.beginTransaction()
        val contactFormArgs = Bundle()
        // The keys here are camelCase, unlike the snake_case keys used for the dialog bundles
        // below; each fragment reads only its own key set.
        contactFormArgs.putString("postingId", postingId)
        contactFormArgs.putString("postingType", postingType)
        contactFormArgs.putString("postingPosition", postingPosition)
        contactFormArgs.putString("postingLevel", postingLevel)
        contactFormArgs.putString("siteSection", SiteSection.CONTACT.siteSection)
        contactFormArgs.putString("categoryListing", categoryListing)
        contactFormArgs.putString("operationType", operationType)
        contactFormArgs.putBoolean("showAppBar", false)
        contactFormArgs.putString("screenName", "Aviso")
        // The embedded form gets an empty second lead and the fixed screen name "Aviso".
        contactFormArgs.putString("secondLead", "")
        val contactFormFragment = ContactFormFragment()
        contactFormFragment.arguments = contactFormArgs
        fragmentTransaction.replace(R.id.container_contact_form, contactFormFragment)
        fragmentTransaction.commit()
        }



        binding.btnExpandMultimedia.setOnClickListener(PostingDetailClickListener(this, 1))

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Cleared when the activity is created and again after load starts below.
        ContactFormFlags.viewDataSuccess = false

        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(PostingViewModel::class.java)

        viewModelListing = ViewModelProvider(requireActivity(), viewModelFactory).get(ListingViewModel::class.java)

        // Scoped to this fragment, so the contact and viewer view models go away with it, while
        // PostingViewModel and ListingViewModel live as long as the activity.
        viewModelContact = ViewModelProvider(this, viewModelFactory).get(ContactFormViewModel::class.java)

        usersViewersViewModel = ViewModelProvider(this, viewModelFactory).get(UsersViewersViewModel::class.java)


        val params = PostingDetailFragmentArgs.fromBundle(arguments ?: Bundle())
        postingId = params.classifiedId
        postingType = params.postingType
        postingPosition = params.postingPosition
        contactType = contactType
        siteSection = siteSection

        // Nullable fields become "" through orEmpty(); the adapter also gets viewLifecycleOwner,
        // so it is tied to this view's lifetime.
        adapter = PostingDetailAdapter(
            viewModel.settings,
            viewModel.repository.getSiteId(),
            this,
            fbAnalytics,
            parentFragmentManager,
            sharedPreferences,
            requireContext(),
            viewModelContact,
            viewModelListing,
            postingId,
            postingSubtype.orEmpty(),
            categoryListing.orEmpty(),
            siteSection.orEmpty(),
            contactType,
            postingType.orEmpty(),
            "App",
            postingPosition.orEmpty(),
            operationType.orEmpty(),
            postingLevel.orEmpty(),
            viewLifecycleOwner,
            false
        )

        postingId = PostingDetailFragmentArgs.fromBundle(arguments ?: Bundle()).classifiedId
        // Starts the full posting load; openMultimedia is then observed with code 1, which handles
        // the values posted by onClick.
        viewModel.load(postingId)
        viewModel.openMultimedia.observe(
            viewLifecycleOwner,
            PostingDetailObserver(this, 1)
        )
        ContactFormFlags.viewDataSuccess = false

        fbAnalytics
        fbAnalytics.logEvent(ScreenViewEvent("Ficha"))
        binding.rvPostingDetail.adapter = adapter
        // Disables nested scrolling so the list scrolls together with the outer scroll view rather
        // than on its own.
        binding.rvPostingDetail.isNestedScrollingEnabled = false
        viewModel.apply {
            // Media and categories go straight to the adapter through AdapterObserver codes 0 and
            // 1.
            media.observe(viewLifecycleOwner, AdapterObserver(adapter, 0))
            categories.observe(viewLifecycleOwner, AdapterObserver(adapter, 1))
            hasMultimedia.observe(viewLifecycleOwner, PostingDetailObserver(this@PostingDetailFragment, 2))
            // postingInfo is nullable; if it is null at this point, no observer is attached for
            // this view.
            postingInfo?.observe(viewLifecycleOwner, PostingDetailObserver(this@PostingDetailFragment, 3))
        }

        // New viewer updates from the fragment-scoped view model go to observer code 4.
        usersViewersViewModel.newUserViewerLive.observe(
            viewLifecycleOwner,
            PostingDetailObserver(this, 4)
        )

        // A dialog is shown only when the event carries true; false values are ignored.
        viewModel.eventFinishedPostingDialog.observe(viewLifecycleOwner, EventObserver<Boolean> { contactSent ->
            if (contactSent) {
                FinishedPostingDialog()
                    .show(parentFragmentManager, "REFinishedPostingDialogFragment")
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Images are cleared only while the hosting activity is not yet destroyed.
        val isDestroyed = activity?.isDestroyed
        if (!isDestroyed!!) {
            binding.img.clearImage()
            binding.publisher.imgLogo.clearImage()
        }
    }

    /**
     * Does nothing when contactInfo or its options are null; an empty options list shows an error
     * toast instead of the dialog.
     */
    fun showContactOptions(posting: BSREPosting, leadType: String) {
        val contact = posting.contactInfo
        contact?.options?.let { options ->
            if (options.isNotEmpty()) {
                val postingId = posting.id
                val args = Bundle()
                // Keys here are snake_case, the form AskUserInfoFragment reads; the title is put
                // explicitly as null.
                args.putStringArrayList("options", ArrayList(options))
                args.putString("posting_id", postingId)
                args.putString("posting_type", postingType)
                args.putString("posting_position", postingPosition)
                args.putString("posting_level", postingLevel)
                args.putString("site_section", siteSection)
                args.putString("lead_type", leadType)
                args.putString("category_listing", categoryListing)
                args.putString("operation_type", operationType)
                args.putString("title", null)
                val fragmentManager = parentFragmentManager
                val dialog = AskUserInfoFragment()
                dialog.arguments = args
                dialog.show(fragmentManager, "dialog")
            } else {
                Toast.makeText(context, R.string.call_error_message,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

    }

    // Walks up the location hierarchy until the level encoded in the id matches
    fun findLocationName(location: PostingLocation, level: String): String {
        // For example, an id "loc-3-17" splits into "loc", "3", "17", so level "3" matches. If no
        // level matches, the loop runs past the root and the method returns "". A null id compares
        // unequal, so the loop moves up; an id with no hyphen makes get(1) throw.
        var mutableLocation = location.location
        while (mutableLocation?.id?.split("-")?.get(1) != level && mutableLocation != null) {
            mutableLocation = mutableLocation.parent
        }
        return mutableLocation?.name ?: ""
    }

    /**
     * The expanded state uses the fixed dimension height; the collapsed state fills the screen and
     * blocks touches on the scroll view.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setMultimediaExpanded(isExpanded: Boolean) {
        if (isExpanded) {
            binding.clMultimedia.apply {
                layoutParams = layoutParams.apply {
                    height =
                        this@PostingDetailFragment.resources.getDimension(R.dimen.posting_detail_multimedia_height)
                            .toInt()
                }
            }
            binding.btnHeaderBack.isVisible = true
            binding.imMap.isVisible = true
            binding.btnExpandMultimedia.isClickable = true
            // Reset to the top
            binding.scrollViewPostingDetail.smoothScrollTo(0, 0, 250)
            // Removes the touch blocker that the full-screen branch installs, so the page can be
            // scrolled again.
            binding.scrollViewPostingDetail.setOnTouchListener(null)
        } else if (pendingMapOpen) {
            pendingMapOpen = false
            // Goes to the map screen only when latitude, longitude and title are all non-null;
            // otherwise it does nothing. Either way the flag is cleared and the layout stays as it
            // is.
            val geolocation =
                viewModel.postingInfo?.value?.response?.postingLocation?.postingGeolocation?.geolocation
            if (geolocation?.latitude != null) {
                val longitude = geolocation.longitude
                if (longitude != null) {
                    val latitude = geolocation.latitude
                    val title = viewModel.postingInfo?.value?.response?.title
                    if (title != null) {
                        val navController = Navigation.findNavController(requireView())
                        val mapArgs = Bundle()
                        mapArgs.putString("title", title)
                        // The map screen receives the coordinates as strings in its argument
                        // bundle.
                        mapArgs.putString("latitude", latitude.toString())
                        mapArgs.putString("longitude", longitude.toString())
                        navController.navigate(
                            R.id.actionPostingDetailFragmentToMapScreenFragment,
                            mapArgs, null, null
                        )
                    }
                }
            }
        } else {
            binding.btnExpandMultimedia.isClickable = false
            // imMap visibility also acts as the state that handleBackPress reads: gone means the
            // full-screen media view is showing.
            binding.imMap.isGone = true
            binding.clMultimedia.setBackgroundColor(
                ContextCompat.getColor(requireContext(), android.R.color.black)
            )
            binding.btnHeaderBack.isGone = true
            // Fill the space left below the bars of the scroll view
            binding.clMultimedia.apply {
                layoutParams = layoutParams.apply {
                    // For example, with a 1800 px scroll view, a 160 px action bar and a 140 px
                    // imcInclude bar, the media area is 1500 px tall. The heights are read when
                    // this runs, so the views must already be laid out.
                    height = binding.scrollViewPostingDetail.height -
                            binding.actionBar.root.height -
                            binding.imcInclude.root.height
                }
            }
            // Reset to initial position
            binding.scrollViewPostingDetail.smoothScrollTo(0, 0, 250)
            binding.appBarLayout.setExpanded(true)
            // The listener returns true, consuming every touch, so the user cannot scroll the page
            // while the media fills it.
            binding.scrollViewPostingDetail.setOnTouchListener { _, _ -> true }
        }

        if (showFloatingButton) {
            if (isExpanded) {
                binding.ibCollapse.isGone = true
            } else {
                binding.ibCollapse.isVisible = true
                // Click code 2 is attached only while collapsed; when expanded, the button is just
                // hidden.
                binding.ibCollapse.setOnClickListener(PostingDetailClickListener(this, 2))
            }
        }

    }

    // Collapses the multimedia view first when it is expanded
    override fun handleBackPress(): Boolean {
        // If the map icon is not visible, the media view is in full screen, so back restores the
        // expanded layout and returns false; otherwise it returns true.
        return if (binding.imMap.visibility != View.VISIBLE) {
            setMultimediaExpanded(true)
            false
        } else {
            true
        }
    }

    override fun popBack(): Boolean {
        return false
    }

    override fun onContactRequested() {
        // A non-empty email already in the contact view model is submitted directly.
        val email = viewModelContact.email.value
        if (email.isNullOrEmpty()) {
            if (isLoggedIn()) {
                // The logged-in path submits the user's email, which may still be null if the user
                // response has no email.
                val user = viewModelContact.user!!.value?.response
                val userEmail = user?.email
                submit(userEmail)
            } else {
                // The not-logged path logs the lead before asking for an email, and submit logs it
                // again when it runs.
                Log.d("PostingDetailFragment", "ContactForm: $postingId ${ContactAction.INFO_NOT_LOGGED}")
                trackContactLead(
                    ContactEvent::class.java,
                    fbAnalytics = fbAnalytics,
                    postingId = postingId,
                    postingSubtype = postingSubtype.orEmpty(),
                    secondLead = "",
                    postingSource = "App",
                    postingPosition = postingPosition.orEmpty(),
                    postingLevel = postingLevel.orEmpty(),
                    siteSection = siteSection.orEmpty(),
                    contactType = contactType,
                    categoryListing = categoryListing.orEmpty(),
                    operationType = operationType.orEmpty()
                )
                val title = getString(R.string.contact_view_data)
                val dialogArgs = Bundle()
                dialogArgs.putString("posting_id", postingId)
                dialogArgs.putString("title", title)
                dialogArgs.putString("screen_name", "Aviso")
                dialogArgs.putString("type_ad", categoryListing)
                val dialog = EmailPromptFragment()
                dialog.arguments = dialogArgs
                dialog.show(parentFragmentManager, "dialog")
                // The listener is set after show is called, so the dialog reports back to
                // viewDataBridge.
                dialog.listener = viewDataBridge
            }
        } else {
            submit(email)
        }

    }

    /**
     * Every call logs a contact lead and then sends it as LeadType.FOR_CALL; the result goes to
     * observer code 6.
     */
    override fun submit(email: String?) {
        trackContactLead(
            ContactEvent::class.java,
            fbAnalytics = fbAnalytics,
            postingId = postingId,
            postingSubtype = postingSubtype.orEmpty(),
            secondLead = "",
            postingSource = "App",
            postingPosition = postingPosition.orEmpty(),
            postingLevel = postingLevel.orEmpty(),
            siteSection = siteSection.orEmpty(),
            contactType = contactType,
            categoryListing = categoryListing.orEmpty(),
            operationType = operationType.orEmpty()
        )
        viewModelContact.send(postingId, LeadType.FOR_CALL, email)
            .observe(viewLifecycleOwner, PostingDetailObserver(this, 6))
    }

    override fun onResume() {
        super.onResume()
        // Hides the thumbnail grid each time the fragment resumes; the !! fails if onCreateView
        // has not set loadingView.
        loadingView!!.visibility = View.GONE
    }

    companion object {
        const val NO_OP_FLAG = 0
    }

    /**
     * Builds the platform move transition shortened to 120 ms and uses it as the shared element
     * enter transition.
     */
    private fun prepareSharedElementTransition() {
        val transition =
            TransitionInflater.from(requireContext())
                .inflateTransition(android.R.transition.move).apply {
                    duration = 120
                }

        // addListener returns the same transition, so sharedTransition is the transition built
        // above, now with the listener attached.
        val sharedTransition = transition.addListener(
            object : Transition.TransitionListener {
                override fun onTransitionEnd(transition: Transition) {
                    // When the transition ends, the image is replaced with a transparent drawable;
                    // if the fragment has no context, a null drawable is set.
                    binding.img.setImageDrawable(
                        context?.let { ContextCompat.getDrawable(it, R.drawable.bkg_transparent) })
                }

                override fun onTransitionResume(transition: Transition) {}

                override fun onTransitionPause(transition: Transition) {}

                override fun onTransitionCancel(transition: Transition) {}

                override fun onTransitionStart(transition: Transition) {}

            })

        sharedElementEnterTransition = sharedTransition
    }

}

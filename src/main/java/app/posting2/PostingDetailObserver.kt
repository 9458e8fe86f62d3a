/*
 * Reacts to the posting detail screen's LiveData emissions and writes the results into the
 * fragment's views, fields and analytics. A single Observer class handles every stream, and the
 * integer kind given at construction picks the branch: 0 for the disclaimer, 1 for the media type,
 * 2 for a logged status, 3 for the loaded posting, 4 for the visits status, 5 for recommendations,
 * and any other value for the contact result. Each branch runs inside the fragment's scope, so it
 * reads and writes the fragment's binding, adapters and tracking fields directly. Branch 3 also
 * subscribes a new kind-5 observer, so recommendation results are only handled after a posting has
 * loaded. Later branches, such as the additional-info fragment in kind 1 and the lead event, reuse
 * fields that kind 3 fills.
 */
package app.posting2

import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.common.vo.PostingDisclaimer
import com.elriren.realestate.common.vo.Recommendations
import com.elriren.realestate.db.BSREPosting
import com.elriren.realestate.listing.ui.detail.PostingDetailFragment
import analytics.events.AdvertiserType
import analytics.events.GenerateLeadEvent
import analytics.events.PostingDetailViewEvent
import analytics.events.PostingSource
import analytics.events.PostingViewedEvent
import analytics.events.SelectRecommendEvent
import analytics.events.SiteSection
import analytics.events.RecommendedAdEvent as ViewedListingAdapter
import base.BaseFragment
import decoration.SpacingItemDecoration as SpaceItemDecoration
import rb.MediaType
import app.listing.ui.PostingClickListener
import app.network.result.Resource
import app.network.result.ResultStatus
import app.nav.getOperationType
import app.nav.getPostingLevel2
import app.nav.getPostingType
import app.nav.Has_Adv
import app.nav.isLoggedIn
import app.nav.loadLogo
import app.nav.logLeadEvent
import app.nav.setTextOrHide
import app.nav.setVisible
import app.nav.showLoading
import app.search.SearchFilter
import app.ui.listeners.ClickDispatcher
import kotlinx.coroutines.launch

/**
 * Observer shared by the posting detail screen; [kind] selects which LiveData it handles.
 */
class PostingDetailObserver(
    private val fragment: PostingDetailFragment,
    private val kind: Int,
) : Observer<Any?> {
    /**
     * Each branch casts value to the type its kind expects, so an observer must only be attached
     * to LiveData of that type. The non-null cast in kind 1 fails on any other type, while the
     * generic Resource casts are unchecked and only fail later, when the data is used.
     */
    override fun onChanged(value: Any?) {
        // Inside this block, bare names resolve to fragment members and this is the fragment. That
        // is why the fragment itself can be passed as the click listener, as the span owner and as
        // the owner of the click wrappers.
        with(fragment) {
            when (kind) {
                0 -> {
                    // Kind 0 turns the disclaimer text into a sentence with a tappable label
                    // between the lead text and the code.
                    val result = value as Resource<PostingDisclaimer>
                    val searchTypeName = SearchFilter.current?.searchType?.name
                    // Returns from onChanged entirely, so the disclaimer only updates when there
                    // is no current search type or the search type is FOR_RENT. For any other
                    // search type the view keeps whatever it showed before.
                    if (searchTypeName != null && searchTypeName != "FOR_RENT") return
                    result.data()?.let { postingDisclaimer ->
                        postingDisclaimer.disclaimer?.complaint?.text?.let { text ->
                            binding.publisher.postDisclaimerInfo
                                .findViewById<TextView>(R.id.txt_disclaimer).visibility = View.VISIBLE
                            // The text is read again from the same chain that the let above found
                            // non-null, so the assertion holds.
                            val content = postingDisclaimer.disclaimer?.complaint?.text!!
                            // Worked example: for "Text {LAW}. 123" the marker starts at index 5.
                            // take(5) gives "Text " and trims to "Text", and drop(12) gives "123".
                            val indexSliceOut = content.indexOf("{LAW}.")
                            // When the marker is absent, secondLead and listingCode are not
                            // assigned and keep the values from an earlier emission.
                            if (indexSliceOut != -1) {
                                secondLead = content
                                    .take(indexSliceOut)
                                    .trim()
                                // Skips the "{LAW}." marker and the separator after it
                                listingCode = content
                                    .drop(indexSliceOut + 7)
                                    .trim()
                            }

                            // The builder starts from secondLead, so the lead text comes first,
                            // then the label and then the code.
                            val spannableString = SpannableStringBuilder(secondLead)

                            // The label is stored in the fragment's screenName field before it is
                            // appended, and the span range below is computed from its length.
                            screenName = getString(R.string.text_declaimer)
                            spannableString.append(' ')
                            spannableString.append(screenName)
                            // The span covers exactly the label just appended: its start is the
                            // current length minus the label length. With "Text" and a
                            // three-letter label, the length is 8, so the span runs from 5 to 8
                            // and leaves out the space.
                            spannableString.setSpan(
                                DisclaimerClickSpan(this),
                                spannableString.length - screenName!!.length,
                                spannableString.length,
                                0,
                            )


                            // The code is appended after the span is set, so it falls outside the
                            // clickable range.
                            spannableString.append(' ')
                            spannableString.append(listingCode)
                            // LinkMovementMethod is what lets the TextView send taps to the click
                            // span; without it the label would show but do nothing on tap.
                            binding.publisher.postDisclaimerInfo
                                .findViewById<TextView>(R.id.txt_disclaimer).movementMethod =
                                LinkMovementMethod.getInstance()
                            // SPANNABLE keeps the span in the text stored by the view.
                            binding.publisher.postDisclaimerInfo
                                .findViewById<TextView>(R.id.txt_disclaimer).setText(
                                    spannableString,
                                    TextView.BufferType.SPANNABLE
                                )
                        } ?: run {
                            // Reached when the result has data but no complaint text, and the
                            // disclaimer view is hidden. A result with no data changes nothing.
                            binding.publisher.postDisclaimerInfo
                                .findViewById<TextView>(R.id.txt_disclaimer).visibility = View.GONE
                        }
                    }
                }

                1 -> {
                    // Kind 1 switches the multimedia area to the selected media type. A null or
                    // unknown type still expands the area and clears all six buttons, but it
                    // replaces no child fragment.
                    val mediaType = value as MediaType?
                    setMultimediaExpanded(true)

                    // Stays null for the else case, and the transaction at the end is skipped in
                    // that case.
                    var childFragment: BaseFragment? = null
                    // All six buttons are cleared first, so after each emission at most one button
                    // is left activated.
                    binding.multimediaNavigationButtons.apply {
                        btnVideo.isActivated = false
                        btnMap.isActivated = false
                        btnFloorplan.isActivated = false
                        btnAdditionalInfo.isActivated = false
                        btnGallery.isActivated = false
                        btnStreetView.isActivated = false
                    }
                    when (mediaType) {
                        // Additional info and video turn off clicks on the navigation area and
                        // leave pendingMapOpen as it was. The other four types turn clicks on and
                        // set pendingMapOpen.
                        MediaType.ADDITIONAL_INFO -> {
                            showFloatingButton = false
                            binding.multimediaNavigationButtons.btnAdditionalInfo
                                .isActivated = true
                            binding.multimediaNavigationArea.isClickable = false
                            // Built from postingPosition, categoryListing and operationType, which
                            // kind 3 fills when a posting loads. Before that, the fragment gets
                            // whatever values those fields held.
                            childFragment = ListingDetailFragment(
                                postingPosition,
                                categoryListing, operationType
                            )
                        }

                        MediaType.VIDEO -> {
                            showFloatingButton = false
                            binding.multimediaNavigationButtons.btnVideo
                                .isActivated = true
                            binding.multimediaNavigationArea.isClickable = false
                            childFragment = PostingVideosFragment()
                        }

                        MediaType.FLOOR_PLAN -> {
                            showFloatingButton = false
                            binding.multimediaNavigationButtons.btnFloorplan
                                .isActivated = true
                            binding.multimediaNavigationArea.isClickable = true
                            pendingMapOpen = false
                            childFragment = FloorPlanFragment()
                        }

                        MediaType.MAP -> {
                            showFloatingButton = false
                            binding.multimediaNavigationButtons.btnMap
                                .isActivated = true
                            binding.multimediaNavigationArea.isClickable = true
                            // MAP is the only branch that sets pendingMapOpen to true; floor plan,
                            // street view and gallery reset it to false.
                            pendingMapOpen = true
                            childFragment = MapFragment()
                        }

                        MediaType.STREET_VIEW -> {
                            showFloatingButton = false
                            binding.multimediaNavigationButtons.btnStreetView
                                .isActivated = true
                            binding.multimediaNavigationArea.isClickable = true
                            pendingMapOpen = false
                            childFragment = StreetViewFragment()
                        }

                        MediaType.GALLERY -> {
                            // Gallery is the only media type that turns showFloatingButton on;
                            // every other chosen type turns it off.
                            showFloatingButton = true
                            binding.multimediaNavigationButtons.btnGallery
                                .isActivated = true
                            binding.multimediaNavigationArea.isClickable = true
                            pendingMapOpen = false
                            childFragment = GalleryFragment()
                        }
                        else -> {
                        }
                    }

                    // replace swaps out the child inside the container, so only one media fragment
                    // is attached at a time.
                    childFragment?.let {
                        childFragmentManager.beginTransaction()
                            .replace(R.id.container, it)
                            .commit()
                    }
                }

                2 -> {
                    // Kind 2 only writes the resource's status to the debug log; the views are not
                    // touched.
                    val res = value as Resource<*>
                    Log.d(javaClass.simpleName, "Status: $res")
                    res.data()
                }

                3 -> {
                    // Kind 3 fills the whole screen once a posting has loaded and sets up its
                    // recommendations and contact actions.
                    val result = value as Resource<BSREPosting>
                    // showLoading receives every state, including loading and error; the rest of
                    // the branch runs only when data is present.
                    showLoading(result)

                    result.data()?.let { posting ->
                        postingSubtype = if (isLoggedIn()) analyticsSink.getUserType() else ""
                        postingType = getPostingType(
                            posting.adType?.name,
                            posting.publication?.plan?.areas
                        )

                        sharedPreferences.getString("Source", PostingSource.APP.sourceType)

                        postingLevel = posting.publisher?.premier.getPostingLevel2()
                        siteSection = SiteSection.CONTACT.siteSection
                        // DEVELOPMENT postings always map to the development advertiser type. Any
                        // other posting uses the publisher's type name, or an empty string when
                        // there is none.
                        categoryListing = if (posting.adType?.name == "DEVELOPMENT")
                            AdvertiserType.DEVELOPMENT.type else
                            posting.publisher?.publisherType?.typeName() ?: ""
                        operationType = getOperationType(posting.operations)

                        loadLogo(
                            binding.img,
                            posting.pictures?.firstOrNull()?.url()
                        )
                        binding.txtPostingTitle.text = posting.title

                        // Each button is enabled only if the posting has matching media. Video,
                        // floor plan and gallery each check for a multimedia type id, and map and
                        // street view both need a geolocation point. The additional-info button's
                        // enabled state is not changed here.
                        binding.multimediaNavigationButtons.btnVideo.isEnabled =
                            posting.videos?.any { it.multimediaType?.id == "1" } == true
                        binding.multimediaNavigationButtons.btnFloorplan.isEnabled =
                            posting.pictures?.any { it.multimediaType?.id == "10" } == true
                        binding.multimediaNavigationButtons.btnMap.isEnabled =
                            posting.location?.geolocation?.point != null
                        binding.multimediaNavigationButtons.btnStreetView.isEnabled =
                            posting.location?.geolocation?.point != null
                        binding.multimediaNavigationButtons.btnGallery.isEnabled =
                            posting.videos?.any { it.multimediaType?.id == "4" } == true

                        // The fragment handles clicks on all six buttons, so the media switch is
                        // driven from there.
                        binding.multimediaNavigationButtons.btnAdditionalInfo.setOnClickListener(this)
                        binding.multimediaNavigationButtons.btnVideo.setOnClickListener(this)
                        binding.multimediaNavigationButtons.btnFloorplan.setOnClickListener(this)
                        binding.multimediaNavigationButtons.btnMap.setOnClickListener(this)
                        binding.multimediaNavigationButtons.btnStreetView.setOnClickListener(this)
                        binding.multimediaNavigationButtons.btnGallery.setOnClickListener(this)

                        // The floating action button gets action code 3.
                        binding.fab.setOnClickListener(
                            ActionClickListener(
                                this,
                                3
                            )
                        )

                        // The detail adapter is given the new posting and then refreshed so it
                        // redraws with it.
                        adapter.posting = posting
                        adapter.refresh()
                        // Starts the visits request in the view model's scope. Kind 4 later copies
                        // myVisits' count into the adapter after a success status.
                        usersViewersViewModel.viewModelScope.launch {
                            usersViewersViewModel.loadPostingVisits(postingId)
                        }

                        // Recommendations go to the lower list by default; offline postings move
                        // them to the top list.
                        var viewTypes: RecyclerView = binding.recyclerPostingRecommended

                        // A posting counts as offline when any of its posMethods equals OFFLINE.
                        val isOffline = posting.posMethods?.any { it == "OFFLINE" } == true

                        // FLATCONTACT tells the recommendation cards to hide their like buttons
                        // while an offline posting is shown.
                        sharedPreferences.edit()
                            .putBoolean("FLATCONTACT", isOffline).apply()
                        // Offline postings hide the lead form, the floating action button and the
                        // WhatsApp, call and broker buttons. They show the offline icon, the
                        // regions spinner and the scheduler layout. Padding values are in pixels.
                        if (isOffline) {
                            viewTypes = binding.recyclerPostingRecommendedTop
                            binding.recyclerPostingRecommendedTop.setPadding(20, 50, 30, 20)
                            binding.offLineIcon.visibility = View.VISIBLE
                            binding.leadFormLayout.visibility = View.GONE
                            binding.fabLayout.visibility = View.GONE
                            binding.leadSpinnerLayout.llRegionsSpinner.visibility = View.VISIBLE
                            binding.autoContactScheduler.btnSchedulerWhat.visibility = View.GONE
                            binding.autoContactScheduler.btnSchedulerCall.visibility = View.GONE
                            binding.autoContactScheduler.btnBroker.visibility = View.GONE
                            binding.autoContactSchedulerLayout.visibility = View.VISIBLE
                        } else {
                            binding.leadFormLayout.visibility = View.VISIBLE
                            binding.offLineIcon.visibility = View.GONE

                            // The WhatsApp button is shown only when the contact info has a
                            // WHATSAPP entry, and its listener is given that entry and the
                            // posting.
                            posting.contactInfo?.getContact("WHATSAPP")?.let {
                                binding.autoContactScheduler.btnSchedulerWhat.visibility = View.VISIBLE
                                binding.autoContactScheduler.btnSchedulerWhat.setOnClickListener(
                                    PostingClickListener(it, this, posting)
                                )
                            } ?: run {
                                binding.autoContactScheduler.btnSchedulerWhat.visibility = View.GONE
                            }

                            binding.autoContactScheduler.btnSchedulerCall.setOnClickListener(
                                PostingActionClickListener(
                                    this,
                                    posting,
                                    0
                                )
                            )

                        }

                        // A new snap helper is created on every posting emission.
                        val snapHelper = PagerSnapHelper()

                        // SnapHelper.attachToRecyclerView throws if the RecyclerView already has
                        // an OnFlingListener. Clearing it first lets a later posting attach again
                        // to the same list.
                        viewTypes.onFlingListener = null
                        snapHelper.attachToRecyclerView(viewTypes)
                        // The spacing decoration is added only when the list has none, so repeated
                        // emissions do not stack the 15-unit spacing.
                        if (viewTypes.itemDecorationCount == 0) viewTypes.addItemDecoration(SpaceItemDecoration(15))
                        // A new adapter is built for each posting and given the current login
                        // state, so a posting loaded after logging in gets an adapter with the new
                        // state.
                        recommendationAdapter = RecommendationsAdapter(
                            parentFragmentManager,
                            sharedPreferences,
                            fbAnalytics, ViewedListingAdapter("Aviso"),
                            viewModel.appState, viewModel,
                            viewLifecycleOwner, isLoggedIn(), activity
                        )
                        // Replacing the adapter drops the previous posting's cards until kind 5
                        // submits a new list.
                        viewTypes.adapter = recommendationAdapter

                        // Recommendation results are delivered to kind 5, which fills the adapter
                        // created just above; the observer of an earlier posting is dropped.
                        viewModel.recommendations.removeObservers(viewLifecycleOwner)
                        viewModel.recommendations.observe(
                            viewLifecycleOwner,
                            PostingDetailObserver(this, 5)
                        )
                        // Setting a listener replaces the one set above, so after this line the
                        // call button always carries action code 1, whichever branch ran.
                        binding.autoContactScheduler.btnSchedulerCall.setOnClickListener(
                            PostingActionClickListener(
                                this, posting,
                                1
                            )
                        )


                        // Only DEVELOPMENT postings change the price text size; others keep their
                        // current size.
                        if (posting.adType?.name == "DEVELOPMENT") binding.publisher.topAdvertiserPrice.textSize =
                            18f

                        binding.publisher.txtPostingAdvertiser.text = posting.contactInfo?.contactName

                        // logoUrl is read three times here: once to decide, and once each for the
                        // binding variable and the image load.
                        if (posting.publisher?.logoUrl() != null) {
                            binding.publisher.setLogo(posting.publisher?.logoUrl())
                            loadLogo(
                                binding.publisher.imgLogo,
                                posting.publisher?.logoUrl()
                            )
                            binding.publisher.imgLogo.visibility =
                                View.VISIBLE
                        } else {
                            binding.publisher.imgLogo.visibility = View.GONE
                        }

                        // This expression is read and its value is left unused.
                        Has_Adv
                        // The advertiser badge is always hidden here, regardless of the
                        // Has_Adv read.
                        binding.publisher.imgAdvertiserBadge.visibility = View.GONE

                        // Both premier indicators follow the same flag, so they are always shown
                        // or hidden together; a null publisher counts as not premier.
                        setVisible(
                            binding.publisher.imgAnunciantePremier,
                            posting.publisher?.premier == true
                        )
                        setVisible(
                            binding.publisher.imgTagPremier,
                            posting.publisher?.premier == true
                        )
                        // For premier publishers, the end constraint of the code text is cleared
                        // on a copy of the layout's constraints. The copy is then applied back,
                        // and the layout's stored ConstraintSet is set to null.
                        if (posting.publisher?.premier == true) {
                            val newSet = ConstraintSet()
                            val containerData = binding.publisher.containerData
                            newSet.clone(containerData)
                            newSet.clear(R.id.txt_code, ConstraintSet.END)
                            newSet.applyTo(containerData)
                            containerData.setConstraintSet(
                                null
                            )
                        }

                        // With zero days the label is today, with one it is yesterday, and any
                        // other count is formatted into the days string. For example, 5 gives the
                        // days text with 5 in it. A missing publication or day count passes null
                        // to setTextOrHide.
                        setTextOrHide(
                            binding.publisher.txtPublicationDate,
                            when (val days = posting.publication?.daysSincePublication()) {
                                null -> null
                                0L -> getString(R.string.listing_detail_today)
                                1L -> getString(R.string.listing_detail_yesterday)
                                else -> getString(R.string.listing_detail_days, days)
                            }
                        )

                        val location = posting.address
                        // A null or blank address shows a single dash.
                        binding.publisher.txtLocationAddress.text = if (location.isNullOrBlank()) "-" else location
                        binding.publisher.postingId.text = posting.externalId


                        // The share button gets a ClickDispatcher built from the posting.
                        binding.publisher.btnShare.setOnClickListener(ClickDispatcher(posting))
                        binding.autoContactScheduler.btnBroker.setOnClickListener(
                            PostingActionClickListener(
                                this,
                                posting, 2
                            )
                        )

                        // Exactly one view event is logged per posting. Postings opened from a
                        // recommendation log a select event that carries sortOrder, and the rest
                        // log a detail view event. Missing category, operation and property names
                        // are sent as empty strings.
                        if (isFromRecommendation) {
                            fbAnalytics.logEvent(
                                SelectRecommendEvent(
                                    postingId = posting.externalId,
                                    categoryListing = categoryListing ?: "",
                                    operationType = operationType ?: "",
                                    propertyType = posting.realEstateType?.name ?: "",
                                    province = posting.location?.let { findLocationName(it, "B") } ?: "",
                                    city = posting.location?.let { findLocationName(it, "C") } ?: "",
                                    postingPosition = sortOrder,
                                    isLoging = if (isLoggedIn()) "Si" else "No",
                                )
                            )

                        } else {
                            fbAnalytics.logEvent(
                                PostingDetailViewEvent(
                                    postingId = posting.externalId,
                                    categoryListing = categoryListing ?: "",
                                    operationType = operationType ?: "",
                                    propertyType = posting.realEstateType?.name ?: "",
                                    province = posting.location?.let { findLocationName(it, "B") } ?: "",
                                    city = posting.location?.let { findLocationName(it, "C") } ?: "",
                                    isLoging = if (isLoggedIn()) "Si" else "No",
                                )
                            )
                        }

                        // Featured postings also log a viewed event. Its gallery flag is the
                        // publisher's premier flag, and the listing id comes from the fragment's
                        // postingId field, not from the posting.
                        if (isFeatured) {
                            fbAnalytics.logEvent(
                                PostingViewedEvent(
                                    listingId = postingId,
                                    listingType = categoryListing ?: "",
                                    listingPackage = postingType ?: "",
                                    listingPlatform = "App",
                                    listingVPP = postingPosition ?: "",
                                    listingOperation = operationType ?: "",
                                    listingGallery = posting.publisher?.premier == true,
                                    userLogin = if (isLoggedIn()) "Si" else "No",
                                )
                            )
                        }

                    }
                }

                4 -> {
                    // Kind 4 acts only on SUCCESS; any other status leaves the visit count
                    // untouched.
                    val res = value as ResultStatus
                    if (res == ResultStatus.SUCCESS) {
                        // The count may be null when myVisits has no value yet. refresh then
                        // redraws the adapter with it.
                        adapter.visitsCount = usersViewersViewModel.myVisits.value?.count
                        adapter.refresh()
                    }
                }

                5 -> {
                    // Kind 5 fills the adapter that kind 3 created for the current posting.
                    val result = value as Resource<Recommendations>

                    // The progress bar shows only while loading and is hidden on success and on
                    // every error.
                    binding.progressBarMoreProperties.visibility =
                        if (result is Resource.Loading) View.VISIBLE else View.GONE

                    // Only a success replaces the list; errors leave the previous cards in place.
                    if (result is Resource.Success) {
                        recommendationAdapter.submitList(result.data()?.recommendations)
                    }
                }

                else -> {
                    // Any kind other than 0 to 5 handles the contact result.
                    val result = value as Resource<*>
                    Log.d(javaClass.simpleName, "Status: $result")
                    // Every state goes to showLoading, so the loading indicator follows the
                    // request before the status is checked.
                    showLoading(result)

                    if (result is Resource.Success) {

                        // The contact event is reset before the lead is logged, and only on
                        // success.
                        viewModelContact.contactEvent.reset()

                        // The lead is built from fields set earlier by kind 3 and the fragment, so
                        // a contact made before a posting loads sends empty strings. The email
                        // confirmation position is always empty.
                        logLeadEvent(
                            GenerateLeadEvent::class.java,
                            tracker = fbAnalytics,
                            listingId = postingId ?: "",
                            listingPackage = postingSubtype ?: "",
                            listingEmailConfirmationPosition = "",
                            listingPlatform = "App",
                            listingListPosition = postingPosition ?: "",
                            perfilDePublicador = postingLevel ?: "",
                            listingSection = siteSection ?: "",
                            contactMethod = contactType ?: "",
                            listingType = categoryListing ?: "",
                            listingOperation = operationType ?: "",
                        )


                        // Marking the adapter as contacted and calling notifyDataSetChanged
                        // rebinds every row so they reflect the contacted state.
                        adapter.isContacted = true
                        adapter.notifyDataSetChanged()
                    } else if (result is Resource.ServerError || result is Resource.Error || result is Resource.NetworkError) {
                        // Failures are only logged with the posting id; the contacted flag stays
                        // unchanged and no lead is logged.
                        Log.d("PostingDetailFragment", "ContactForm: ERROR $postingId")
                    }
                }
            }
        }
    }
}

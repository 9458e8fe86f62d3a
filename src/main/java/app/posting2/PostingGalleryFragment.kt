/*
 * Shows a posting's pictures as a horizontally paged gallery with like and discard buttons.
 * onCreateView inflates the layout and binds a PictureAdapter to a RecyclerView that
 * PagerSnapHelper snaps one page at a time. It hands chevron and button clicks to
 * ScrollButtonClickListener and PostingActionClickListener, which receive this fragment as their
 * first argument. onActivityCreated then fetches the activity-scoped view models, attaches
 * PostingObserver instances, and replays any action stored in the companion's pending fields.
 * Chevron dimming compares the visible or target position against pageCount.
 */
package app.posting2

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import analytics.events.AnalyticsTracker
import analytics.events.DiscardedEvent
import analytics.events.PostingPhotoEvent
import analytics.events.PostingShareEvent
import base.BaseFragment
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.listing.ui.PictureAdapter
import app.di.AnalyticsScreen
import dialogs.BundleUtils
import dialogs.DiscardedDialogFragment
import dialogs.LikeDialog
import discarded.DiscardedPostingsViewModel
import javax.inject.Inject
import app.nav.FragmentUtils
import app.nav.getSearchTypeValue
import app.nav.navigateToSection
import app.nav.setOnScrollIdleListener
import app.search.SearchFilter
import viewmodels.PostingViewModel
import listing.ListingScreen

class PostingGalleryFragment(var postingId : String , var listingType : String, var source : String) : BaseFragment() , AnalyticsScreen{

    /** The form the fragment manager recreates the tab with after a rotation; the labels are then empty. */
    constructor() : this("", "", "")

    /**
     * These fields are injected. fbAnalytics and sharedPreferences are read in onCreateView and
     * viewModelFactory in onActivityCreated, so injection must finish before those callbacks or
     * the lateinit reads throw.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var fbAnalytics: AnalyticsTracker

    @Inject
    lateinit var  sharedPreferences: SharedPreferences

    /**
     * Companion fields are shared by every instance, so a pending action is consumed by whichever
     * instance next reaches onActivityCreated while ready. Only the values "Favorite" and
     * "Discarded" trigger a call.
     */
    companion object {
        // Action requested before the fragment was ready; replayed once in onActivityCreated.
        var pendingPostingId: String = ""
        var pendingAction: String = ""
    }

    /**
     * These are assigned in onActivityCreated; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: PostingViewModel
    lateinit var discardedPostingsViewModel: DiscardedPostingsViewModel
    lateinit var listPicturesAdapter: PictureAdapter

    lateinit var pageSnapHelper: PagerSnapHelper
    /**
     * These view references are set in onCreateView and point at the current view hierarchy only.
     */
    lateinit var btnLike: ImageButton
    lateinit var btnDiscarded: ImageButton
    lateinit var imgChevronRight: ImageView
    lateinit var imgChevronLeft: ImageView
    lateinit var txtStatusContact: TextView
    lateinit var txtPostingDevelopment: TextView
    lateinit var txtPostingReservado: TextView
    /**
     * Read from preferences in onCreateView, or empty if absent, and sent as userEmail in
     * DiscardedEvent.
     */
    lateinit var email: String
    /**
     * The last page is detected by position + 1 == pageCount: with 5 pictures, position 4 dims the
     * right chevron.
     */
    var pageCount = 0
    val textViewStatusContact: TextView get() = txtStatusContact
    val textViewPostingDevelopment: TextView get() = txtPostingDevelopment
    val txtViewReservado: TextView get() = txtPostingReservado

    /** Opens the list the posting was sent to (the hidden postings). */
    fun navigateToSecondListingOption(option: PostingSecondListOption) = when (option) {
        // Because the when is used as an expression, it must cover every PostingSecondListOption
        // constant; adding one requires a new branch here.
        PostingSecondListOption.DESCARTADOS -> navigateToSection(ListingScreen.HIDDEN.id, this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(PostingViewModel::class.java)
        discardedPostingsViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(DiscardedPostingsViewModel::class.java)
        // Observers are bound to viewLifecycleOwner, so they stop with the view. If
        // postingLiveData is null, nothing is observed.
        viewModel.postingLiveData?.observe(viewLifecycleOwner, PostingObserver(this, 0))
        // If the fragment is not ready, both pending values are kept for a later
        // onActivityCreated. Passing false means "not yet liked or discarded", so each replay
        // performs the like or discard.
        if (pendingPostingId.isNotBlank() && FragmentUtils.isReady(this)) {
            when (pendingAction) {
                "Favorite" -> {
                    setLiked(pendingPostingId, false)
                }

                "Discarded" -> {
                    setDiscarded(pendingPostingId, false)
                }
            }
            // The values are cleared inside the if, so a replay runs at most once; an unrecognised
            // action is cleared without any call.
            pendingPostingId = ""
            pendingAction = ""
        }

        discardedPostingsViewModel.discardedPostingObserver.observe(viewLifecycleOwner, PostingObserver(this, 1))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val root = inflater.inflate(R.layout.fragment_gallery, container, false)
        val recyclerView = root.findViewById<RecyclerView>(R.id.recycler_view)
        // One animation instance is shared by both action buttons' listeners.
        val zoomInAnimation = AnimationUtils.loadAnimation(context, R.anim.zoom_in)
        btnLike = root.findViewById(R.id.btn_like)
        btnDiscarded = root.findViewById(R.id.btn_discarded)
        imgChevronRight = root.findViewById(R.id.img_chevron_right)
        imgChevronLeft = root.findViewById(R.id.img_chevron_left)
        txtStatusContact = root.findViewById(R.id.txt_status_contact)
        txtPostingDevelopment = root.findViewById(R.id.txt_posting_development)
        txtPostingReservado = root.findViewById(R.id.txt_posting_reservado)
        listPicturesAdapter = PictureAdapter(
            PictureAdapter.ListingType.POSTING_DETAIL,
            fbAnalytics,
        )
        pageSnapHelper = PagerSnapHelper()
        // getString may return null, so the elvis operator keeps email non-null.
        email = sharedPreferences.getString("email", "") ?: ""
        with(recyclerView) {
            adapter = listPicturesAdapter
            // SnapHelper.attachToRecyclerView throws if an OnFlingListener is already set, so it
            // is cleared first.
            onFlingListener = null
            pageSnapHelper.attachToRecyclerView(this)
            // Dims the chevrons at the ends of the gallery once scrolling settles.
            setOnScrollIdleListener {
                // The cast throws if the RecyclerView's layout manager is not a
                // LinearLayoutManager.
                val layoutManager = this.layoutManager as LinearLayoutManager
                val currentPosition = layoutManager.findFirstVisibleItemPosition()


                // NO_POSITION means no item is visible, for example an empty list, so both
                // chevrons are dimmed.
                if (currentPosition == RecyclerView.NO_POSITION) {
                    imgChevronLeft.alpha = 0.2F
                    imgChevronRight.alpha = 0.2F
                } else {
                    // With pageCount 3 and position 2, the right chevron gets 0.2 and the left
                    // gets 1.
                    imgChevronRight.alpha = if (currentPosition + 1 == pageCount) 0.2F else 1F
                    imgChevronLeft.alpha = if (currentPosition == 0) 0.2F else 1F
                }

                // The pageCount check keeps get(0) and get(currentPosition) from running when no
                // pages are counted.
                if (pageCount != 0) {
                    val page = if (currentPosition == RecyclerView.NO_POSITION)  listPicturesAdapter.currentList.get(0).multimediaType?.order else {
                        listPicturesAdapter.currentList.get(currentPosition).multimediaType?.order
                    }

                    val currentItem = page?.toInt()
                }
            }
        }
        // Each listener class serves a pair of buttons, told apart only by the last argument. 0
        // goes to the left chevron and the like button, 1 to the right chevron and the discard
        // button.
        imgChevronLeft.setOnClickListener(ScrollButtonClickListener(this, recyclerView, 0))
        imgChevronRight.setOnClickListener(ScrollButtonClickListener(this, recyclerView, 1))
        btnLike.setOnClickListener(PostingActionClickListener(this, zoomInAnimation, 0))
        btnDiscarded.setOnClickListener(PostingActionClickListener(this, zoomInAnimation, 1))

        return root
    }

    /**
     * Alphas are set from the target position right away, before the smooth scroll ends; the
     * scroll-idle listener recomputes them from the settled position. With pageCount 4 and
     * position 0, the left chevron gets 0.2 and the right gets 1.
     */
    fun updateChevrons(
        position: Int,
        recyclerView: RecyclerView,
    ) {
        recyclerView.smoothScrollToPosition(position)

        imgChevronRight.alpha = if (position + 1 == pageCount) 0.2F else 1F
        imgChevronLeft.alpha = if (position == 0) 0.2F else 1F
    }

    /**
     * isDiscarded is the current state. false discards the posting and logs PostingShareEvent, and
     * true restores it and logs PostingPhotoEvent.
     */
    fun setDiscarded(itemId: String, isDiscarded: Boolean) {
        val event = if (!isDiscarded) {
            // Only an exact 0 shows the confirmation dialog; any other value, including null,
            // marks the posting at once.
            if (discardedPostingsViewModel.discardedList.value == 0) {
                val discardedDialogFragment = DiscardedDialogFragment()
                val bundle = Bundle()
                bundle.putString("posting_id", itemId)
                // In this branch isDiscarded is false, so the dialog receives "discarded" = true.
                bundle.putBoolean("discarded", !isDiscarded)
                val manager = parentFragmentManager
                discardedDialogFragment.arguments = bundle
                // The mark, the notifyObserver call and the DiscardedEvent run only from
                // onAccept, not when the dialog is shown.
                discardedDialogFragment.onAccept = {
                    discardedPostingsViewModel.markDiscardedPosting(itemId)
                    discardedPostingsViewModel.discardedList.notifyObserver()
                    fbAnalytics.logEvent(
                        DiscardedEvent(
                            userEmail = email,
                        )
                    )
                }
                discardedDialogFragment.show(manager, "dialog")
            } else {
                discardedPostingsViewModel.markDiscardedPosting(itemId)
            }
            // If SearchFilter.current or its searchType is null, the first argument is null.
            PostingShareEvent(
                SearchFilter.current?.searchType?.let { getSearchTypeValue(it) }, 0
            )
        } else {
            discardedPostingsViewModel.unmarkDiscardedPosting(itemId)
            PostingPhotoEvent(
                1,
            )
        }

        // This runs in every branch, including right after the dialog is shown, so a dismissed
        // dialog still logs the share event.
        fbAnalytics.logEvent(event)
    }

    /**
     * isLiked is the current state. Unliking goes through a LikeDialog and toggles only in
     * onConfirm, while liking toggles at once. Each toggle returns a LiveData observed by a new
     * LikeObserver, whose last argument is 1 for the dialog path and 0 for the direct path.
     */
    fun setLiked(itemId: String, isLiked: Boolean) {
        var likeDialogFragment: LikeDialog? = null
        if (isLiked) {
            val onConfirm: () -> Unit = {
                viewModel.toggleLikePosting(itemId, !isLiked)
                    .observe(viewLifecycleOwner, LikeObserver(this, itemId, isLiked, 1))
                Unit
            }
            val bundle =
                BundleUtils.createBundle("posting_id", itemId, "like", !isLiked)
            likeDialogFragment = LikeDialog()
            val manager = requireFragmentManager()
            likeDialogFragment.arguments = bundle
            likeDialogFragment.onConfirm = onConfirm
            likeDialogFragment.show(manager, "dialog")
        } else {
            viewModel.toggleLikePosting(itemId, !isLiked)
                .observe(viewLifecycleOwner, LikeObserver(this, itemId, isLiked, 0))
        }

    }
}

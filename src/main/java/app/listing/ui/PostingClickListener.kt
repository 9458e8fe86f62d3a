/*
 * Routes a tap on a posting either to the posting detail screen or to the contact dialog. Each
 * constructor stores a kind tag and three untyped values, and onClick switches on that tag and
 * casts the values back to the types that constructor took. The detail branches (kinds 0 to 3 and
 * the recommendation case) name a shared element after the posting id, navigate with an argument
 * bundle and then log analytics. Kinds 4 to 6 read posting data from the hosting fragment and show
 * an AskUserInfoDialog in that fragment's parent manager.
 */
package app.listing.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.recyclerview.widget.RecyclerView
import analytics.events.ContactAction
import analytics.events.PostingMapTapEvent
import app.nav.FragmentUtils
import app.posting2.RecommendationsAdapter
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.common.vo.Recommendation
import com.elriren.realestate.db.BSREPosting
import com.elriren.realestate.db.PostingMini
import com.elriren.realestate.db.PostingMiniForMap
import com.elriren.realestate.listing.ui.VerticalGalleryFragment
import com.elriren.realestate.listing.ui.detail.FullScreenSlidePagerFragment
import com.elriren.realestate.listing.ui.detail.PostingDetailFragment
import dialogs.AskUserInfoDialog

/**
 * Shared click listener: depending on the constructor used, a click either opens the posting
 * detail (with a shared element transition) or shows the contact dialog.
 */
class PostingClickListener : View.OnClickListener {
    /**
     * Tag set only by the constructors and read only by onClick: 0 is listing card, 1 listing
     * image, 2 map card, 3 map image, 4 vertical gallery, 5 full-screen image, 6 detail and 7
     * recommendation. Any value without its own branch falls to the recommendation branch.
     */
    val kind: Int
    /**
     * first, second and third are public untyped vals, so only the constructors keep them
     * consistent with kind. A mismatch surfaces as a ClassCastException in onClick, not at
     * construction.
     */
    val first: Any?
    val second: Any?
    val third: Any?

    ///////////////////////////////////// Recommendation
    constructor(
        imgListing: ImageView,
        recommendation: Recommendation,
        recommendationViewHolder: RecommendationsAdapter.RecommendationViewHolder
    ) {
        // Kind 7 has no branch of its own and is handled by the else branch of onClick.
        kind = 7
        first = imgListing
        second = recommendation
        third = recommendationViewHolder
    }

    //////////////////////////////////////////////////// Listing
    constructor(
        imgListing: ImageView,
        posting: PostingMini,
        vh: PostingListAdapter2.PostingViewHolder,
    ) {
        // Image variant: the tapped ImageView becomes the shared element for the transition into
        // the detail screen.
        kind = 1
        first = imgListing
        second = posting
        third = vh
    }

    /////////////////////////////////////////////////////////// Map
    constructor(
        imgListing: ImageView,
        posting: PostingMiniForMap,
        vh: PostingAdapter.PostingViewHolder,
    ) {
        kind = 3
        first = imgListing
        second = posting
        third = vh
    }

    //////////////////////////////////////////// Listing card
    constructor(
        recycler: RecyclerView,
        posting: PostingMini,
        vh: PostingListAdapter2.PostingViewHolder,
    ) {
        // Card variant: the whole RecyclerView is passed as the shared element instead of an
        // image.
        kind = 0
        first = recycler
        second = posting
        third = vh
    }

    //////////////////////////////////////////// Map card
    constructor(
        recycler: RecyclerView,
        posting: PostingMiniForMap,
        vh: PostingAdapter.PostingViewHolder,
    ) {
        kind = 2
        first = recycler
        second = posting
        third = vh
    }

    ///////////////////////////////////////////////// Vertical Gallery
    constructor(
        verticalGalleryFragment: VerticalGalleryFragment,
        number: String?,
        bsrePosting: BSREPosting,
    ) {
        // For kinds 4 and 5 the fragment sits in first and the phone number, which may be null,
        // sits in second.
        kind = 4
        first = verticalGalleryFragment
        second = number
        third = bsrePosting
    }

    //////////////////////////////////////////// Fullscreen Image
    constructor(
        fullScreenSlidePagerFragment: FullScreenSlidePagerFragment,
        number: String?,
        bsrePosting: BSREPosting,
    ) {
        kind = 5
        first = fullScreenSlidePagerFragment
        second = number
        third = bsrePosting
    }

    ///////////////////////////////////////////// Detail
    constructor(
        number: String?,
        postingDetailFragment: PostingDetailFragment,
        bsrePosting: BSREPosting
    ) {
        // The parameter order differs from kinds 4 and 5, so first holds the nullable number and
        // second the fragment; branch 6 casts in that order.
        kind = 6
        first = number
        second = postingDetailFragment
        third = bsrePosting
    }

    ////////////////////////////////////////////////////////////////////////
    override fun onClick(view: View) {
        // Branches 0 to 3 differ only in which view is the shared element, which posting and view
        // holder types are cast, and whether originListing is true.
        when (kind) {
            0 -> {
                val recycler = first as RecyclerView
                val posting = second as PostingMini
                val vh = third as PostingListAdapter2.PostingViewHolder
                //set transitionName for animation
                ViewCompat.setTransitionName(recycler, posting.postingId)
                // findNavController searches up from the clicked view, so the view must sit inside
                // a navigation host's hierarchy or the call throws IllegalStateException.
                Navigation.findNavController(view).navigate(
                    R.id.action_global_to_posting_detail,
                    Bundle().apply {
                        putString("postingId", posting.postingId)
                        putString("postingType", vh.postingType)
                        putString("postingPosition", vh.postingPosition)
                        putString("postingLevel", vh.postingLevel)
                        putString("categoryListing", vh.categoryListing)
                        putString("operationType", vh.operationType)
                        // A listing tap is never from a recommendation, so the flag is false and
                        // the position falls back to DEFAULT_POSITION ("0").
                        putBoolean("originRecommendation", false)
                        putString("recommendationPosition", DEFAULT_POSITION)
                        // true only for the listing kinds 0 and 1; the map kinds and the
                        // recommendation branch send false.
                        putBoolean("originListing", true)
                    },
                    null,
                    FragmentNavigatorExtras(recycler to recycler.transitionName)
                )
                // The view holder's own event is logged only when both the event and the tracker
                // are non-null, and only after navigate has been called.
                vh.analyticsEvent?.let { event ->
                    vh.tracker?.logEvent(event)
                }
            }
            1 -> {
                val imgListing = first as ImageView
                val posting = second as PostingMini
                val vh = third as PostingListAdapter2.PostingViewHolder
                //set transitionName for animation
                ViewCompat.setTransitionName(imgListing, posting.postingId)
                Navigation.findNavController(view).navigate(
                    R.id.action_global_to_posting_detail,
                    Bundle().apply {
                        putString("postingId", posting.postingId)
                        putString("postingType", vh.postingType)
                        putString("postingPosition", vh.postingPosition)
                        putString("postingLevel", vh.postingLevel)
                        putString("categoryListing", vh.categoryListing)
                        putString("operationType", vh.operationType)
                        putBoolean("originRecommendation", false)
                        putString("recommendationPosition", DEFAULT_POSITION)
                        putBoolean("originListing", true)
                    },
                    null,
                    FragmentNavigatorExtras(imgListing to imgListing.transitionName)
                )
                vh.analyticsEvent?.let { event ->
                    vh.tracker?.logEvent(event)
                }
            }
            // Same as kind 0 but for map data types, so the casts use PostingMiniForMap and
            // PostingAdapter's view holder.
            2 -> {
                val recycler = first as RecyclerView
                val posting = second as PostingMiniForMap
                val vh = third as PostingAdapter.PostingViewHolder
                //set transitionName for animation
                ViewCompat.setTransitionName(recycler, posting.postingId)
                Navigation.findNavController(view).navigate(
                    R.id.action_global_to_posting_detail,
                    Bundle().apply {
                        putString("postingId", posting.postingId)
                        putString("postingType", vh.postingType)
                        putString("postingPosition", vh.postingPosition)
                        putString("postingLevel", vh.postingLevel)
                        putString("categoryListing", vh.categoryListing)
                        putString("operationType", vh.operationType)
                        putBoolean("originRecommendation", false)
                        putString("recommendationPosition", DEFAULT_POSITION)
                        // false here is what sets a map tap apart from a listing tap in the
                        // arguments, since both use the same action.
                        putBoolean("originListing", false)
                    },
                    null,
                    FragmentNavigatorExtras(recycler to recycler.transitionName)
                )
                vh.analyticsEvent?.let { event ->
                    vh.tracker?.logEvent(event)
                }
            }
            // Map image tap: navigates like kind 2 but uses the image as the shared element and
            // logs an extra map event.
            3 -> {
                val imgListing = first as ImageView
                val posting = second as PostingMiniForMap
                val vh = third as PostingAdapter.PostingViewHolder
                //set transitionName for animation
                ViewCompat.setTransitionName(imgListing, posting.postingId)
                Navigation.findNavController(view).navigate(
                    R.id.action_global_to_posting_detail,
                    Bundle().apply {
                        putString("postingId", posting.postingId)
                        putString("postingType", vh.postingType)
                        putString("postingPosition", vh.postingPosition)
                        putString("postingLevel", vh.postingLevel)
                        putString("categoryListing", vh.categoryListing)
                        putString("operationType", vh.operationType)
                        putBoolean("originRecommendation", false)
                        putString("recommendationPosition", DEFAULT_POSITION)
                        putBoolean("originListing", false)
                    },
                    null,
                    FragmentNavigatorExtras(imgListing to imgListing.transitionName)
                )
                // After the generic event, the map tap event is built from the view holder. A null
                // postingType is sent as an empty string, and mapEventLabel must be non-null here
                // or the !! throws, after navigation has already been requested.
                vh.analyticsEvent?.let { event ->
                    vh.tracker?.logEvent(event)
                }
                // tapping the image of a map card is tracked on its own as well
                vh.tracker?.logEvent(
                    PostingMapTapEvent(
                        posting.postingId,
                        vh.categoryListing,
                        vh.postingType.orEmpty(),
                        vh.mapEventLabel!!,
                        vh.operationType,
                        vh.postingLevel,
                        vh.mapEventFlag
                    )
                )
            }
            // Contact from the vertical gallery: no navigation, just a dialog built from the
            // fragment's posting fields.
            4 -> {
                val verticalGalleryFragment = first as VerticalGalleryFragment
                val number = second as String?
                val bsrePosting = third as BSREPosting
                // The lead type string depends only on login state: WHATSAPP_LOGGED when
                // FragmentUtils reports the user as logged in, WHATSAPP_NOT_LOGGED otherwise; its
                // type string is what goes into the arguments.
                val leadType = (
                    if (FragmentUtils.isLoggedIn(verticalGalleryFragment)) ContactAction.WHATSAPP_LOGGED
                    else ContactAction.WHATSAPP_NOT_LOGGED
                    ).type

                // The posting's url is passed to the dialog as EXTRA_URL.
                val listingUrl = bsrePosting.url

                // parentFragmentManager throws IllegalStateException if the fragment is not
                // attached, so this branch needs the fragment to still be attached when the tap
                // arrives.
                val pictureFragmentManager = verticalGalleryFragment.parentFragmentManager

                // The dialog arguments use snake_case keys plus EXTRA_NUMBER and EXTRA_URL, unlike
                // the camelCase keys of the navigation bundle.
                val myArgs = Bundle().apply {
                    // Bundle.putString accepts null, so a missing number is stored as a null value
                    // under EXTRA_NUMBER.
                    putString("EXTRA_NUMBER", number)
                    putString("posting_id", verticalGalleryFragment.postingId)
                    putString("posting_type", verticalGalleryFragment.postingType)
                    putString("posting_position", verticalGalleryFragment.postingPosition)
                    putString("posting_level", verticalGalleryFragment.postingLevel)
                    putString("site_section", verticalGalleryFragment.siteSection)
                    putString("lead_type", leadType)
                    putString("category_listing", verticalGalleryFragment.categoryListing)
                    putString("operation_type", verticalGalleryFragment.operationType)
                    putString("EXTRA_URL", listingUrl)
                }
                val pictureRequestDialog = AskUserInfoDialog()
                pictureRequestDialog.arguments = myArgs
                // Each click builds a fresh dialog and shows it under the tag "dialog"; nothing
                // checks whether one with that tag is already showing.
                pictureRequestDialog.show(pictureFragmentManager, "dialog")
            }
            // Same steps as kind 4, with the full-screen pager fragment supplying the posting
            // fields and the fragment manager.
            5 -> {
                val fullScreenSlidePagerFragment = first as FullScreenSlidePagerFragment
                val number = second as String?
                val bsrePosting = third as BSREPosting
                val leadType = (
                    if (FragmentUtils.isLoggedIn(fullScreenSlidePagerFragment)) ContactAction.WHATSAPP_LOGGED
                    else ContactAction.WHATSAPP_NOT_LOGGED
                    ).type

                val listingUrl = bsrePosting.url

                val pictureFragmentManager = fullScreenSlidePagerFragment.parentFragmentManager

                val myArgs = Bundle().apply {
                    putString("EXTRA_NUMBER", number)
                    putString("posting_id", fullScreenSlidePagerFragment.postingId)
                    putString("posting_type", fullScreenSlidePagerFragment.postingType)
                    putString("posting_position", fullScreenSlidePagerFragment.postingPosition)
                    putString("posting_level", fullScreenSlidePagerFragment.postingLevel)
                    putString("site_section", fullScreenSlidePagerFragment.siteSection)
                    putString("lead_type", leadType)
                    putString("category_listing", fullScreenSlidePagerFragment.categoryListing)
                    putString("operation_type", fullScreenSlidePagerFragment.operationType)
                    putString("EXTRA_URL", listingUrl)
                }
                val pictureRequestDialog = AskUserInfoDialog()
                pictureRequestDialog.arguments = myArgs
                pictureRequestDialog.show(pictureFragmentManager, "dialog")
            }
            // Contact from the detail screen: the same dialog as kinds 4 and 5, but the lead type
            // is also written onto the fragment.
            6 -> {
                val number = first as String?
                val postingDetailFragment = second as PostingDetailFragment
                val bsrePosting = third as BSREPosting
                // the detail screen keeps the lead type for its own later use
                postingDetailFragment.leadType = (
                    if (FragmentUtils.isLoggedIn(postingDetailFragment)) ContactAction.WHATSAPP_LOGGED
                    else ContactAction.WHATSAPP_NOT_LOGGED
                    ).type
                // Reads the value back from the fragment, so the dialog argument comes from the
                // fragment's leadType property.
                val leadType = postingDetailFragment.leadType

                val listingUrl = bsrePosting.url

                val pictureFragmentManager = postingDetailFragment.parentFragmentManager

                val myArgs = Bundle().apply {
                    putString("EXTRA_NUMBER", number)
                    putString("posting_id", postingDetailFragment.postingId)
                    putString("posting_type", postingDetailFragment.postingType)
                    putString("posting_position", postingDetailFragment.postingPosition)
                    putString("posting_level", postingDetailFragment.postingLevel)
                    putString("site_section", postingDetailFragment.siteSection)
                    putString("lead_type", leadType)
                    putString("category_listing", postingDetailFragment.categoryListing)
                    putString("operation_type", postingDetailFragment.operationType)
                    putString("EXTRA_URL", listingUrl)
                }
                val pictureRequestDialog = AskUserInfoDialog()
                pictureRequestDialog.arguments = myArgs
                // Shown in the detail fragment's parent manager with the same "dialog" tag as the
                // gallery kinds.
                pictureRequestDialog.show(pictureFragmentManager, "dialog")
            }
            else -> {
                // Reached for kind 7, the recommendation constructor, and for any other value not
                // matched above.
                val imgListing = first as ImageView
                val recommendation = second as Recommendation
                val recommendationViewHolder = third as RecommendationsAdapter.RecommendationViewHolder
                //set transitionName for animation
                ViewCompat.setTransitionName(imgListing, recommendation.postingId)
                val navController = Navigation.findNavController(view)

                // Base arguments for a recommendation: postingType and postingPosition are empty
                // strings, and level, category and operation hold the text "null" (NULL_FLAG), not
                // a null value.
                val dataBundleNormal = Bundle().apply {
                    putString("postingId", recommendation.postingId)
                    putString("postingType", "")
                    putString("postingPosition", "")
                    putString("postingLevel", NULL_FLAG)
                    putString("categoryListing", NULL_FLAG)
                    putString("operationType", NULL_FLAG)
                    putBoolean("originRecommendation", false)
                    putString("recommendationPosition", DEFAULT_POSITION)
                    putBoolean("originListing", false)
                }

                // Bundle's copy constructor copies every key, then the two recommendation keys are
                // overwritten. Only this copy is navigated with; the base bundle serves as a
                // template.
                val dataBundleRecommendation = Bundle(dataBundleNormal).apply {
                    putBoolean("originRecommendation", true)
                    // The holder's position becomes a string, e.g. position 3 gives "3", replacing
                    // the "0" default.
                    putString("recommendationPosition", recommendationViewHolder.position.toString())
                }

                navController.navigate(
                    R.id.action_global_to_posting_detail,
                    dataBundleRecommendation,
                    null,
                    FragmentNavigatorExtras(imgListing to imgListing.transitionName)
                )

                // As in the other detail branches, analytics are logged after navigating, and only
                // when the event and the tracker are both present.
                recommendationViewHolder.analyticsEvent?.let { event ->
                    recommendationViewHolder.tracker?.logEvent(event)
                }
            }
        }
    }

    private companion object {
        /**
         * The text "null" stands in for level, category and operation, which a recommendation does
         * not carry.
         */
        private const val NULL_FLAG = "null"
        /**
         * recommendationPosition for every tap that does not come from a recommendation.
         */
        private const val DEFAULT_POSITION = "0"
    }
}

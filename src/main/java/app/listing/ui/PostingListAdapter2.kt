/*
 * Binds each paged posting into a list card. onBindViewHolder first derives per-posting values
 * (category, operation type, posting type, level, 1-based position and highlight type) into
 * PostingViewHolder fields. It then uses them to pick the development or basic detail layout, fill
 * prices, badges and feature texts, and feed the picture gallery. The holder owns the view
 * binding, a snapping picture gallery whose chevron alpha follows the visible picture, and the
 * contact and like actions, which open dialogs or call PostingListener. Holders are recycled, so
 * each bind resets every view state it touches, and the offline block runs last so its visibility
 * choices win.
 */
package app.listing.ui

import analytics.events.AdvertiserType
import analytics.events.AnalyticsEvent2
import analytics.events.AnalyticsTracker
import analytics.events.ContactAction
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.SuperscriptSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import app.databinding.ListItemPropertyBinding
import app.nav.getItemString
import app.nav.getOperationType
import app.nav.getPostingLevel2
import app.nav.getPostingType
import app.nav.Has_Adv
import app.nav.loadLogo
import app.nav.setOnScrollIdleListener
import app.nav.setSpannableOrHide
import app.nav.setTextOrHide
import app.nav.setTextOrInvisible
import app.nav.setVisible
import app.network.result.Resource
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.common.vo.BSREFeature
import com.elriren.realestate.common.vo.ListingType
import com.elriren.realestate.common.vo.PublicationAreaType
import com.elriren.realestate.db.PostingMini
import com.elriren.realestate.listing.ui.PictureAdapter
import app.detail.DetailInfo
import dialogs.AskUserInfoDialog
import dialogs.AskUserInfoFragment
import dialogs.LikeDialog
import java.util.Locale

/**
 * Constructor values reach holders only in onCreateViewHolder. siteSection, category and
 * operationType are vars, but a holder keeps the values it was created with, so a later change
 * affects only holders created afterwards.
 */
class PostingListAdapter2(
    private val fragmentManager: FragmentManager,
    private val searchFilter: AnalyticsTracker? = null,
    private val listingSource: AnalyticsEvent2? = null,
    private val showViewedTag: Boolean = true,
    private val showContactedTag: Boolean = true,
    private val hideStatus: Boolean = false,
    private val highlightEnabled: Boolean,
    private val postingType2: String?,
    var siteSection: String?,
    var category: String?,
    var operationType: String? = null,
    val detailsLiveData: LiveData<DetailInfo>? = null,
    private val listener: PostingListener,
    val lifecycleOwner: LifecycleOwner? = null,
    val hostFragment: androidx.fragment.app.FragmentActivity? = null,
    val showContactInfo: Boolean = true
) : PagedListAdapter<PostingMini, PostingListAdapter2.PostingViewHolder>(FeatureDiffCallback<PostingMini>(1)),
    AskUserInfoDialog.Listener {
    /**
     * Lead listener handed to every holder. It defaults to this adapter. Because
     * onCreateViewHolder copies the current value, it must be replaced before the first holders
     * are created for the change to reach them.
     */
    var leadActions: AskUserInfoDialog.Listener = this

    /** Shows the results' paged list, which ListingFragment hands on as a list; commitCallback runs once it is shown. */
    @Suppress("UNCHECKED_CAST")
    fun submitList(postings: List<PostingMini?>, commitCallback: Runnable?) =
        super.submitList(postings as PagedList<PostingMini>, commitCallback)

    companion object {
        // Shared by every adapter instance in the process. When a bound posting matches it and the
        // holder has highlightEnabled, that bind sends a like request and resets this to an empty
        // string, so the request fires once.
        var selectedPostingId: String = ""
    }

    /**
     * Order matters here. The holder fields set near the top are read later by submitPictures and
     * by the contact dialogs. The offline block must stay after every other visibility change so
     * that it overrides them.
     */
    override fun onBindViewHolder(holder: PostingViewHolder, position: Int) {
        val postingViewHolder = holder
        // A null item is a paging placeholder. Returning early leaves the recycled holder showing
        // whatever it was last bound to.
        val posting = getItem(position) ?: return
        // parse and process data
        postingViewHolder.imageView?.let { imageView ->
            imageView.loadLogo(posting.pictures?.getOrNull(0)?.url)
        }
        // Category rule: a posting type of DEVELOPMENT gives AdvertiserType.DEVELOPMENT.type;
        // otherwise the publisher's type is used, or an empty string when either part is null. The
        // result drives the layout switch here and is stored for analytics and dialogs.
        posting.postingType?.type.let {
            if (it == "DEVELOPMENT") AdvertiserType.DEVELOPMENT.type else posting.publisher?.publisherType?.type ?: ""
        }.run {
            postingViewHolder.category = this
            when (this) {
                "emprendimiento" -> {
                    // The development card hides the basic details and gets a gray background. The
                    // other branch restores the basic details but leaves constraintLayout's
                    // background as it is.
                    postingViewHolder.binding.detailsPostingBasic.root.visibility = View.GONE
                    postingViewHolder.binding.detailsPostingDevelopment.root.visibility = View.VISIBLE
                    val color = postingViewHolder.rootView.context.resources.getColor(R.color.gray_F3F7F8, null)
                    postingViewHolder.binding.constraintLayout.setBackgroundColor(color)
                }
                else -> {
                    postingViewHolder.binding.detailsPostingBasic.root.visibility = View.VISIBLE
                    postingViewHolder.binding.detailsPostingDevelopment.root.visibility = View.GONE
                }
            }
        }
        // These holder fields must be assigned before submitPictures and before any contact click,
        // because both read them from the holder.
        postingViewHolder.operationType = posting.priceOperationTypes.getOperationType()
        postingViewHolder.postingType = posting.postingType?.type.getPostingType(posting.publication?.plan?.areas)
        postingViewHolder.postingLevel = posting.publisher?.level.getPostingLevel2()
        // Position is stored as 1-based text, so the row at adapter position 0 gets "1".
        postingViewHolder.postingPosition = (postingViewHolder.absoluteAdapterPosition + 1).toString()
        // The Whatsapp button is set both ways on each bind because a recycled holder would
        // otherwise keep the previous posting's visibility.
        if (posting.hasWhatsapp) {
            postingViewHolder.binding.contactBar.btnWhatsapp.visibility = View.VISIBLE
            postingViewHolder.binding.contactBar.btnWhatsapp.setOnClickListener(PostingClickListener2(postingViewHolder, posting, 0))
        } else {
            postingViewHolder.binding.contactBar.btnWhatsapp.visibility = View.GONE
        }
        postingViewHolder.binding.gallery.setOnLongClickListener(PostingLongClickListener(posting))
        postingViewHolder.itemView.setOnClickListener(PostingClickListener(postingViewHolder.binding.gallery, posting, postingViewHolder))
        // A View keeps only its latest click listener. When the layout has an img view, this
        // replaces the listener set on the line above, and the card click then carries that image
        // view instead of the gallery.
        postingViewHolder.imageView?.let { postingViewHolder.itemView.setOnClickListener(PostingClickListener(it, posting, postingViewHolder)) }
        postingViewHolder.binding.btnLike.setOnClickListener(PostingClickListener2(posting, postingViewHolder, 1))
        postingViewHolder.binding.imgChevronLeft.setOnClickListener(PageStepClickListener(postingViewHolder, 0))
        postingViewHolder.binding.imgChevronRight.setOnClickListener(PageStepClickListener(postingViewHolder, 1))
        val highlightCategoryCodeTag = posting.tags?.firstOrNull { it.tagId == 3 }
        postingViewHolder.binding.contactBar.btnPhone.setOnClickListener(PostingClickListener2(posting, postingViewHolder, 3))
        postingViewHolder.binding.contactBar.btnContact.setOnClickListener(PostingClickListener2(postingViewHolder, posting, 2))
        val superHighlight = posting.publication?.plan?.areas?.firstOrNull { it.type == PublicationAreaType.SUPERHIGHLIGHTED.name }
        val regularHighlight = posting.publication?.plan?.areas?.firstOrNull { it.type == PublicationAreaType.HIGHLIGHTED.name }
        val exclusiveHighlight = posting.publication?.plan?.areas?.firstOrNull { it.type == PublicationAreaType.EXCLUSIVE.name }

        // Precedence is super-highlighted, then highlighted, then exclusive. For example, a plan
        // whose areas are HIGHLIGHTED and EXCLUSIVE yields HIGHLIGHTED. The stored value is the
        // matching area's type name, or null if none matches.
        postingViewHolder.highlightType = when {
            superHighlight != null -> superHighlight.type
            regularHighlight != null -> regularHighlight.type
            exclusiveHighlight != null -> exclusiveHighlight.type
            else -> null
        }

        // build UI data strings
        val postingType = postingViewHolder.detailsLiveData?.value?.publicationTypes?.firstOrNull { it.code == postingViewHolder.highlightType }
        // The label is taken from the publication type in detailsLiveData whose code equals
        // highlightType. It is null when details haven't loaded yet, when no code matches, or when
        // highlightType is null.
        postingViewHolder.binding.txtPostingType.setTextOrHide(postingType?.metadata?.label)
        // Only the "2" after the first "m2" is styled: superscript, gray and 70% size. For "50 -
        // 80 m2", indexOf gives 8, so the spans cover index 9 to 10. A range without "m2" produces
        // null.
        val totalAreaSpannable = posting.unitsTotalAreaRange?.let { rangeString ->
            val start = rangeString.indexOf("m2")
            if (start != -1) {
                val spannable = SpannableString(rangeString)
                val end = start + 2
                spannable.setSpan(SuperscriptSpan(), start + 1, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(postingViewHolder.itemView.context, R.color.gray_4d4d4d)
                    ), start + 1, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(RelativeSizeSpan(0.7f), start + 1, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                return@let spannable
            } else {
                return@let null
            }
        }
        // The rooms icon is set on every bind, whatever the posting contains.
        postingViewHolder.setRoomsIcon(posting)
        // When listener.userId equals the FOR_RENT id, the first price of the operation type with
        // that id is used, falling back to the first price of the first operation type. Otherwise
        // that first price is used directly. The result is null when there are no operation types
        // or prices.
        val price = posting.priceOperationTypes?.let{ priceOperationType ->
            if (postingViewHolder.listener.userId == ListingType.FOR_RENT.id) {
                priceOperationType.firstOrNull {
                    it.operationType?.id == ListingType.FOR_RENT.id
                }?.prices?.run {
                    getOrNull(0)
                } ?: priceOperationType.run { getOrNull(0)?.prices?.run { getOrNull(0) } }
            } else priceOperationType.run { getOrNull(0)?.prices?.run { getOrNull(0) } }
        }
        // Always index 1 of the first operation type, even when price came from another operation
        // type. Prices [A, B] give B, and a single price gives null.
        val secondPrice =  posting.priceOperationTypes?.run { getOrNull(0)?.prices?.run { getOrNull(1) } }
        val visto = posting.tags?.firstOrNull { it.tagId == 5 }
        val contact = posting.tags?.firstOrNull { it.tagId == 3 }

        // Tag id 3 shows the contacted label and takes precedence over tag id 5, which shows the
        // viewed label. hideStatus, or the matching show flag, suppresses each one. With neither
        // tag, the badge is hidden so a recycled holder doesn't keep the old one.
        if (!postingViewHolder.hideStatus && postingViewHolder.showContacted && contact != null) {
            postingViewHolder.binding.txtStatusContact.text = postingViewHolder.getItemString(R.string.listing_contacted)
            postingViewHolder.binding.txtStatusContact.setBackgroundResource(R.drawable.bkg_status_contactado)
            postingViewHolder.binding.txtStatusContact.visibility = View.VISIBLE
        } else if (!postingViewHolder.hideStatus && postingViewHolder.showViewed && visto != null) {
            postingViewHolder.binding.txtStatusContact.text = postingViewHolder.getItemString(R.string.listing_viewed)
            postingViewHolder.binding.txtStatusContact.setBackgroundResource(R.drawable.bkg_status_visto)
            postingViewHolder.binding.txtStatusContact.visibility = View.VISIBLE
        } else {
            postingViewHolder.binding.txtStatusContact.visibility = View.GONE
        }
        // Tag ids 7, 8 and 1 each toggle one badge. A null tags list hides all three.
        postingViewHolder.binding.imgComponent360.visibility =
            posting.tags?.firstOrNull { it.tagId == 7 }?.let {
                View.VISIBLE
            } ?: View.GONE
        postingViewHolder.binding.imgComponentVideo.visibility =
            posting.tags?.firstOrNull { it.tagId == 8 }?.let {
                View.VISIBLE
            } ?: View.GONE
        postingViewHolder.binding.txtPostingDevelopment.visibility = when (posting.postingType?.type) {
            "DEVELOPMENT" -> View.VISIBLE
            else -> View.GONE
        }
        postingViewHolder.binding.txtPostingReservado.visibility =
            posting.tags?.firstOrNull { it.tagId == 1 }?.let {
                View.VISIBLE
            } ?: View.GONE
        // when(true) takes the first branch whose condition is true, so a favorite gets the filled
        // heart and anything else gets the empty one.
        when (true) {
            posting.isFavorite -> R.drawable.icn_heart_on
            else -> R.drawable.icn_heart_off
        }.run {
            postingViewHolder.binding.btnLike.setBackgroundResource(this)
        }
        // The gallery receives the holder's derived values along with the pictures, which is why
        // this call comes after they are assigned above.
        postingViewHolder.galleryAdapter.submitPictures(posting.pictures, posting.postingId, postingViewHolder.postingType, postingViewHolder.postingPosition, postingViewHolder.postingLevel, postingViewHolder.category, postingViewHolder.operationType)
        (posting.pictures?.size ?: 0).let { size ->
            postingViewHolder.imageCount = size
            // The chevrons are reset on every bind because holders are recycled. Left starts dim
            // on the first image, and right is dim when there is no next picture.
            postingViewHolder.binding.imgChevronRight.alpha = if (size <= 1) 0.2f else 1f
            // imageCount stored just above is the value the scroll-idle listener and
            // setCurrentImage compare against to dim the right chevron on the last picture.
            postingViewHolder.binding.imgChevronLeft.alpha = 0.2f
        }
        // For example, if another screen set selectedPostingId to this posting's id,
        // toggleLike(false) requests like = true without a dialog. The id is then cleared so a
        // rebind doesn't repeat the request.
        if (selectedPostingId == posting.postingId && postingViewHolder.highlightEnabled) {
            postingViewHolder.toggleLike(liked = false, selectedPostingId)
            selectedPostingId = ""
        }
        // Same category test as the switch near the top. This branch also fills the chosen
        // layout's content and background colors.
        if (postingViewHolder.category == "emprendimiento") {
            postingViewHolder.binding.detailsPostingBasic.root.visibility = View.GONE
            postingViewHolder.binding.txtPostingDevelopment.visibility =
                when (posting.postingType?.type) {
                    "DEVELOPMENT" -> View.VISIBLE
                    else -> View.GONE
                }
            // The stage text and its id are applied separately. A null projectStageId leaves the
            // badge background from the last bind.
            posting.projectStage?.also {
                postingViewHolder.binding.txtPostingDevelopment.text = it
            }
            posting.projectStageId?.also {
                postingViewHolder.setStatusBackground(it)
            }
            postingViewHolder.binding.cvPosting.setBackgroundColor(ContextCompat.getColor(postingViewHolder.binding.root.context, R.color.gray_F3F7F8))
            postingViewHolder.binding.contactBar.lytContactBar.setBackgroundColor(ContextCompat.getColor(postingViewHolder.binding.root.context, R.color.gray_F3F7F8))
            with(postingViewHolder.binding.detailsPostingDevelopment) {
                txtTitlePosting.text = posting.title
                imgLogoCompanyDev.loadLogo(posting.publisher?.logo)
                txtAddressStreetDev.setTextOrInvisible(posting.location?.address?.street)
                // Without a price, the ask-for-price string is shown instead of an amount.
                txtPriceDev.text = if (price == null) postingViewHolder.rootView.context.getString(R.string.listing_publish_ask_price) else price.amount
                // The second price is shown in parentheses, so B becomes "(B)", and it is hidden
                // when absent.
                if (secondPrice != null) {
                    txtSecondPrice.text = "(${secondPrice.amount})"
                    txtSecondPrice.visibility = View.VISIBLE
                } else {
                    txtSecondPrice.visibility = View.GONE
                }
                lytPropertiesDev.bind(posting)
                Has_Adv
                imgApprovedDev.visibility = View.GONE
                imgTagPremiereDev.setVisible(posting.publisher?.isPremiere == true)
                txtUnitsBathroomsQuantityRangeDev.setTextOrHide(posting.unitsBathroomsQuantityRange)
                txtUnitsTotalAreaRangeDev.setSpannableOrHide(totalAreaSpannable)
                // The area separator follows the area text: hidden when totalAreaSpannable is null
                // or empty.
                if (totalAreaSpannable.isNullOrEmpty()) {
                    lineSeparator1.visibility = View.GONE
                } else {
                    lineSeparator1.visibility = View.VISIBLE
                }
                txtUnitsRoomsQuantityRangeDev.setTextOrHide(posting.unitsRoomsQuantityRange)
                // This separator appears only when both the rooms range and the bathrooms range
                // are non-empty.
                if (posting.unitsRoomsQuantityRange.isNullOrEmpty() || posting.unitsBathroomsQuantityRange.isNullOrEmpty()) {
                    lineSeparator3.visibility = View.GONE
                } else {
                    lineSeparator3.visibility = View.VISIBLE
                }
            }
        } else {
            postingViewHolder.binding.detailsPostingDevelopment.root.visibility = View.GONE
            postingViewHolder.binding.detailsPostingBasic.root.visibility = View.VISIBLE
            with(postingViewHolder.binding.detailsPostingBasic) {
                imgLogoCompanyPosting.loadLogo(posting.publisher?.logo)
                txtAddressStreet.setTextOrInvisible(posting.location?.address?.street)
                // The !! only runs after the safe call has found location non-null, because
                // displayName is skipped otherwise. The flag passed tells whether a street is
                // known.
                txtAddress.setTextOrHide((posting.location?.location)?.displayName(posting.location!!.address?.street != null))
                // Discount is hidden first and refilled only inside also, which runs just when a
                // price exists. Locale.ENGLISH keeps the number formatting of the discount
                // independent of the device language.
                txtDiscount.visibility = View.GONE
                txtPrice.text = if(price == null) postingViewHolder.rootView.context.getString(R.string.listing_publish_ask_price) else price.amount.also {
                    txtDiscount.setTextOrHide(price.discount?.let { discount -> String.format(Locale.ENGLISH, postingViewHolder.getItemString(R.string.listing_discount), discount) })
                }
                // For the feature with id CFT6, the text is its value plus, once details have
                // loaded, a space and its feature name with a title-cased first letter. For
                // example, value "500" with name "fee" gives "500 Fee". The text is null when the
                // feature is missing.
                val land =
                    posting.features?.firstOrNull { it.featureType.id == "CFT6" }
                txtExpenses.setTextOrHide(land?.let { feature ->
                    "${feature.value}${postingViewHolder.detailsLiveData?.value?.let { " " + it.featureName(feature).replaceFirstChar(Char::titlecase) }.orEmpty()}"
                })
                lytProperties.bind(posting)
                txtDescription.setTextOrHide(posting.description)
                Has_Adv
                imgApprovedBasic.visibility = View.GONE
                imgTagPremiere.setVisible(posting.publisher?.isPremiere == true)
                // These two are hidden as a reset before bathroomsText and garageLabel set them
                // again below.
                txtUnitsBathroomsQuantityRange.visibility = View.GONE
                txtUnitsGaragesQuantityRange.visibility = View.GONE
                txtUnitsQuantity.setTextOrHide(posting.unitsQuantity)
                txtUnitsTotalAreaRange.setSpannableOrHide(totalAreaSpannable)
                txtUnitsBathroomsQuantityRange.setTextOrHide(postingViewHolder.bathroomsText(posting))
                txtUnitsGaragesQuantityRange.setTextOrHide(postingViewHolder.garageLabel(posting))
                posting.features?.run {
                    txtUnitsRoomsQuantityRange.setTextOrHide(postingViewHolder.roomsText(this))
                }
            }
        }
        // A posting whose statuses contain "OFFLINE" loses its like, discard, contact and gallery
        // controls and every badge, and shows txtPostingDevelopment1 instead.
        val isOffline = posting.statuses?.find { it == "OFFLINE" }
        if (isOffline != null) {
            // hide all
            postingViewHolder.binding.btnLike.visibility = View.GONE
            postingViewHolder.binding.btnDiscard.visibility = View.GONE
            postingViewHolder.binding.contactBar.lytContactBar.visibility = View.GONE
            postingViewHolder.binding.contactBar.btnContact.visibility = View.GONE
            postingViewHolder.binding.contactBar.btnPhone.visibility = View.GONE
            postingViewHolder.binding.contactBar.btnWhatsapp.visibility = View.GONE
            postingViewHolder.binding.imgChevronLeft.visibility = View.GONE
            postingViewHolder.binding.imgChevronRight.visibility = View.GONE
            postingViewHolder.binding.txtStatusContact.visibility = View.GONE
            postingViewHolder.binding.imgComponent360.visibility = View.GONE
            postingViewHolder.binding.imgComponentVideo.visibility = View.GONE
            postingViewHolder.binding.txtPostingDevelopment.visibility = View.GONE
            postingViewHolder.binding.txtPostingReservado.visibility = View.GONE
            postingViewHolder.binding.txtPostingType.visibility = View.GONE
            postingViewHolder.binding.txtPostingDevelopment1.visibility = View.VISIBLE
        } else {
            // Restores only what the offline branch hid and can't be recomputed elsewhere.
            // Whatsapp, badges and status keep the values set earlier in this bind.
            postingViewHolder.binding.btnLike.visibility = View.VISIBLE
            postingViewHolder.binding.btnDiscard.visibility = View.VISIBLE
            postingViewHolder.binding.contactBar.lytContactBar.visibility = View.VISIBLE
            postingViewHolder.binding.contactBar.btnContact.visibility = View.VISIBLE
            postingViewHolder.binding.contactBar.btnPhone.visibility = View.VISIBLE
            postingViewHolder.binding.imgChevronLeft.visibility = View.VISIBLE
            postingViewHolder.binding.imgChevronRight.visibility = View.VISIBLE
            postingViewHolder.binding.txtPostingDevelopment1.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostingViewHolder {

        // attachToRoot is false because RecyclerView adds the item view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_property, parent, false)

        // Every holder receives the adapter's current settings plus leadActions. Values are fixed
        // at creation, so changes to the adapter vars do not reach existing holders.
        return PostingViewHolder(
            view,
            fragmentManager,
            showViewedTag,
            showContactedTag,
            searchFilter,
            listingSource,
            highlightEnabled,
            operationType,
            postingType2,
            category,
            siteSection,
            leadActions,
            detailsLiveData,
            listener,
            lifecycleOwner,
            hostFragment,
            showContactInfo,
            hideStatus
        )
    }

    /**
     * Callback surface for like state, login state and refresh. The holder uses updateLikeState
     * and requestLikeToggle.
     */
    interface PostingListener {
        fun updateLikeState(postingId: String, liked: Boolean)

        /**
         * The returned LiveData is observed with the holder's lifecycleOwner, and its value is
         * ignored.
         */
        fun requestLikeToggle(postingId: String, isLiked: Boolean): LiveData<Resource<String>>

        val isLoggedIn: Boolean

        fun onRefresh()

        val userId: String

        /**
         * By default, setFavorite only forwards to requestLikeToggle with the same arguments.
         */
        fun setFavorite(postingId: String, favorite: Boolean) = requestLikeToggle(postingId, favorite)
    }

    /**
     * Class to hold views in [PostingListAdapter2]
     */
    class PostingViewHolder(
        val rootView: View,
        val fragmentManager: FragmentManager,
        val showViewed: Boolean,
        val showContacted: Boolean,
        val searchFilter: AnalyticsTracker?,
        val listingSource: AnalyticsEvent2?,
        val highlightEnabled: Boolean,
        listingOperationType: String?,
        listingPostingType: String?,
        listingCategory: String?,
        var siteSection: String?,
        val leadActions: AskUserInfoDialog.Listener?,
        val detailsLiveData: LiveData<DetailInfo>?,
        val listener: PostingListener,
        val lifecycleOwner: LifecycleOwner?,
        val hostFragment: androidx.fragment.app.FragmentActivity?,
        val showContactInfo: Boolean,
        val hideStatus: Boolean
    ) : RecyclerView.ViewHolder(rootView) {

        /**
         * These are given empty strings in init, so reading them before the first bind doesn't
         * throw UninitializedPropertyAccessException.
         */
        lateinit var category: String
        lateinit var postingType: String
        lateinit var postingPosition: String
        lateinit var postingLevel: String
        lateinit var operationType: String

        var highlightType: String? = null

        // The names the card click listener reads.
        val categoryListing: String get() = category
        val analyticsEvent: AnalyticsEvent2? get() = listingSource
        val tracker: AnalyticsTracker? get() = searchFilter

        val binding: ListItemPropertyBinding
        val galleryAdapter: PictureAdapter
        val imageView: ImageView?

        var imageCount = 0

        /**
         * Set-up runs once per holder. Bind, gallery adapter, snap helper and scroll listener
         * survive recycling, and only their content changes on each bind.
         */
        init {
            binding = ListItemPropertyBinding.bind(rootView)
            imageView = rootView.findViewById(R.id.img)
            galleryAdapter = PictureAdapter(PictureAdapter.ListingType.POSTING_LIST, searchFilter)
            val snapHelper: SnapHelper = androidx.recyclerview.widget.PagerSnapHelper()
            postingPosition = ""
            category = ""
            postingType = ""
            postingLevel = ""
            operationType = ""

            // When scrolling stops, the chevrons are re-dimmed from the first visible picture.
            // With 5 pictures, index 0 dims the left and index 4 dims the right. NO_POSITION, as
            // with an empty gallery, dims both.
            binding.gallery.setOnScrollIdleListener {
                val layoutManager = binding.gallery.layoutManager as LinearLayoutManager
                val currentVisible = layoutManager.findFirstVisibleItemPosition()
                if (currentVisible == RecyclerView.NO_POSITION) {
                    binding.imgChevronLeft.setAlpha(0.2f)
                    binding.imgChevronRight.setAlpha(0.2f)
                } else {
                    binding.imgChevronRight.setAlpha(if (currentVisible + 1 == imageCount) 0.2f else 1f)
                    binding.imgChevronLeft.setAlpha(if (currentVisible == 0) 0.2f else 1f)
                }
                // The imageCount check keeps currentList[0] from being read when there are no
                // pictures.
                if (imageCount != 0) {
                    val multimediaTypeId = if (currentVisible == RecyclerView.NO_POSITION) galleryAdapter.currentList[0].multimediaType?.id else galleryAdapter.currentList[currentVisible].multimediaType?.id
                    multimediaTypeId?.toInt()
                }
            }
            binding.gallery.adapter = galleryAdapter
            // attachToRecyclerView throws if the RecyclerView already has an OnFlingListener, so
            // it is cleared before the PagerSnapHelper attaches.
            binding.gallery.onFlingListener = null
            snapHelper.attachToRecyclerView(binding.gallery)
        }

        /**
         * With showContactInfo, the dialog opens only for a non-empty options list. An empty list
         * shows a toast instead, and null options do nothing. Without showContactInfo, the dialog
         * always opens with an empty options list. In both cases, the Bundle carries the holder's
         * derived fields with a null title.
         */
        fun showContactOptions(posting: PostingMini, cardView: View, action: ContactAction) {
            if (showContactInfo) {
                posting.contactInfo?.options?.let { options ->
                    if (options.isNotEmpty()) {
                        val bundle = Bundle()
                        bundle.putStringArrayList("options", ArrayList(options))
                        bundle.putString("posting_id", posting.postingId)
                        bundle.putString("posting_type", postingType)
                        bundle.putString("posting_position", postingPosition)
                        bundle.putString("posting_level", postingLevel)
                        bundle.putString("site_section", siteSection)
                        bundle.putString("lead_type", action.type)
                        bundle.putString("category_listing", category)
                        bundle.putString("operation_type", operationType)
                        bundle.putString("title", null)
                        val dialog = AskUserInfoFragment()
                        dialog.arguments = bundle
                        dialog.show(fragmentManager, "dialog")
                    } else {
                        Toast.makeText(cardView.context, R.string.call_error_message, Toast.LENGTH_SHORT).show()
                    }
                }
            } else {
                val bundle = Bundle()
                bundle.putStringArrayList("options", ArrayList(emptyList<String>()))
                bundle.putString("posting_id", posting.postingId)
                bundle.putString("posting_type", postingType)
                bundle.putString("posting_position", postingPosition)
                bundle.putString("posting_level", postingLevel)
                bundle.putString("site_section", siteSection)
                bundle.putString("lead_type", action.type)
                bundle.putString("category_listing", category)
                bundle.putString("operation_type", operationType)
                bundle.putString("title", null)
                val dialog = AskUserInfoFragment()
                dialog.arguments = bundle
                dialog.show(fragmentManager, "dialog")
            }
        }

        /**
         * Passes the holder's derived fields, the posting url and leadActions to
         * AskUserInfoDialog.newInstance. The phone argument is not forwarded.
         */
        fun trackLead(posting: PostingMini, phone: String?, action: ContactAction) {
            AskUserInfoDialog.newInstance(
                null,
                posting.postingId,
                postingType,
                postingPosition,
                postingLevel,
                siteSection,
                action.type,
                category,
                operationType,
                posting.url,
                fragmentManager,
                leadActions
            )
        }

        /**
         * Returns null when features or the CFT7 feature are missing, and an empty string when its
         * value is "0". Otherwise it returns the value plus the garage label, for example "2 "
         * followed by that string.
         */
        fun garageLabel(posting: PostingMini): String? {
            val f = posting.features ?: return null
            val g = f.firstOrNull { it.featureType.id == "CFT7" } ?: return null // return null if no garage
            return if (g.value == "0") "" else "${g.value} ${getItemString(R.string.discarded_posting_garage)}"
        }

        /**
         * Uses the CFT2 feature's value and the first four letters of its lowercased feature name.
         * With value "3" and name "Bedrooms", the result is "3 bedr.". The result is null when the
         * feature is missing, its value starts with "0", or details haven't loaded. substring
         * requires a name of at least four characters.
         */
        fun roomsText(features: List<BSREFeature>): String? {
            val roomsFeature = features.firstOrNull { it.featureType.id == "CFT2" }
            val stringValueOfRooms = roomsFeature?.let { detailsLiveData?.value?.featureName(it) }
            return if (roomsFeature != null && !roomsFeature.value.startsWith("0") && stringValueOfRooms != null) {
                "${roomsFeature.value} ${stringValueOfRooms.lowercase().substring(0, 4)}."
            } else null
        }

        /**
         * Returns null when features or the CFT3 feature are missing, and an empty string when its
         * value is "0". Otherwise it returns the posting's bathroom range text rather than the
         * feature value.
         */
        fun bathroomsText(posting: PostingMini): String? {
            val f = posting.features ?: return null
            val b = f.firstOrNull { it.featureType.id == "CFT3" } ?: return null // return null if no bathroom
            return if (b.value == "0") "" else posting.unitsBathroomsQuantityRange
        }

        fun setRoomsIcon(posting: PostingMini) {
            binding.detailsPostingBasic.txtUnitsRoomsQuantityRange.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_rooms, 0, 0, 0)
        }

        /**
         * Returns RecyclerView.NO_POSITION when the gallery shows nothing.
         */
        val firstVisibleIndex: Int
            get() = (binding.gallery.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

        /**
         * The scroll is animated, but the chevrons update at once with the same rule as the idle
         * listener. With imageCount 3, index 2 dims the right chevron.
         */
        fun setCurrentImage(index: Int) {
            binding.gallery.smoothScrollToPosition(index)

            binding.imgChevronRight.alpha = if (index + 1 == imageCount) 0.2f else 1f
            binding.imgChevronLeft.alpha = if (index == 0) 0.2f else 1f
        }

        // Picks the badge background for the development's project stage id
        fun setStatusBackground(projectStage: String) {
            // Stage ids are matched as strings in three groups. Any id not listed gets the default
            // development background.
            when (projectStage) {
                "2", "5", "13", "20", "28", "43", "102" -> binding.txtPostingDevelopment.setBackground(ContextCompat.getDrawable(binding.root.context, R.drawable.bkg_posting_development_2))

                "6", "14", "29", "103" -> binding.txtPostingDevelopment.setBackground(ContextCompat.getDrawable(binding.root.context, R.drawable.bkg_posting_development_3))

                "3", "7", "21", "22", "30", "44", "104" -> binding.txtPostingDevelopment.setBackground(ContextCompat.getDrawable(binding.root.context, R.drawable.bkg_posting_development_4))

                else -> binding.txtPostingDevelopment.setBackground(ContextCompat.getDrawable(binding.root.context, R.drawable.bkg_posting_development))
            }
        }

        /**
         * Unliking (liked true) first asks for confirmation through LikeDialog, and the request is
         * sent only on confirm. Liking sends the request straight away. In both cases,
         * updateLikeState runs with the new state on every value the returned LiveData emits.
         */
        fun toggleLike(liked: Boolean, postingId: String) {
            if (liked) {
                val bundle = Bundle()
                bundle.putString("posting_id", postingId)
                bundle.putBoolean("like", !liked)
                val dialog = LikeDialog()
                dialog.arguments = bundle
                dialog.onConfirm = {
                    listener.requestLikeToggle(postingId, !liked).observe(lifecycleOwner!!) {
                        listener.updateLikeState(postingId, !liked)
                    }
                }
                dialog.show(fragmentManager, "dialog")

            } else listener.requestLikeToggle(postingId, !liked).observe(lifecycleOwner!!) {
                listener.updateLikeState(postingId, !liked)
            }
        }
    }
}

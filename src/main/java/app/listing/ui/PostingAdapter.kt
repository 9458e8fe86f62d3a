/*
 * Binds paged PostingMiniForMap items into card holders, each with a nested, page-snapping picture
 * gallery backed by its own PictureAdapter. onCreateViewHolder builds a holder and sets its map
 * event fields. onBindViewHolder then fills the text, badges and like button, stores analytics
 * fields on the holder, and passes them to the gallery with the cover picture. The like flow lives
 * in the holder: changeSelectState adds a favorite at once but removes one only after a
 * confirmation dialog. In both cases it observes the request's LiveData with FavoriteLikeObserver.
 */
package app.listing.ui

import analytics.events.AnalyticsEvent2
import analytics.events.AnalyticsTracker
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import app.nav.loadLogo
import app.nav.setOnScrollIdleListener
import app.nav.setTextOrHide
import com.elriren.realestate.auth.vo.OAuthCredential
import app.network.result.Resource
import app.network.result.FragmentFactory.newInstance
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.db.PostingMiniForMap
import com.elriren.realestate.listing.ui.PictureAdapter
import app.detail.DetailInfo
import dialogs.BundleUtils
import dialogs.DispatchingClickListener
import paging.PagingAdapter

/**
 * Pages PostingMiniForMap items into PostingViewHolder rows: the cards under the results map,
 * inflated from layoutRes. source and loggedIn go with a tap on a card's image.
 */
class PostingAdapter(
    private val layoutRes: Int,
    private val fragmentManager: FragmentManager,
    private val tracker: AnalyticsTracker?,
    private val event: AnalyticsEvent2?,
    private val detailInfo: LiveData<DetailInfo>?,
    private val actionListener: PostingActionListener,
    private val lifecycleOwner: LifecycleOwner?,
    private val host: androidx.fragment.app.FragmentActivity?,
    private val loggedIn: Boolean,
    private val credential: OAuthCredential?,
    private val source: String? = null
) :
    PagingAdapter<PostingMiniForMap, PostingAdapter.PostingViewHolder>(
        null
    ) {

    /**
     * allowLike is true only when a credential was given, allowContact is always true and isTagged
     * carries loggedIn; postingType and the three label arguments are always null from this
     * adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostingViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        // LiveData is invariant, so LiveData<DetailInfo> has to be cast to the holder's
        // LiveData<DetailInfo?> parameter; the cast only widens the element type to nullable.
        @Suppress("UNCHECKED_CAST")
        return PostingViewHolder(
            view, fragmentManager, credential != null, true, tracker, event, loggedIn,
            null, null, null, null, detailInfo as LiveData<DetailInfo?>?, actionListener, lifecycleOwner, host
        ).apply {
            mapEventLabel = source
            mapEventFlag = loggedIn
        }
    }

    override fun onBindViewHolder(holder: PostingViewHolder, position: Int) {
        // A null item returns before any view is touched, so a recycled holder keeps showing its
        // previous posting's content.
        val posting = getItem(position) ?: return
        // Positions are reported 1-based as text: adapter position 0 becomes "1".
        holder.postingPosition = (position + 1).toString()
        // Takes the first non-null operation type id across all price entries, e.g. ids null then
        // "2" give "2"; an absent list or no ids give an empty string.
        holder.operationType = posting.priceOperationTypes.orEmpty().mapNotNull { it.operationType?.id }.firstOrNull() ?: ""
        holder.categoryListing = posting.publisher?.publisherType?.type ?: ""
        holder.img?.loadLogo(posting.picture?.url)
        holder.companyLogo?.loadLogo(posting.publisher?.logoUrl())
        val price = posting.priceOperationTypes?.firstOrNull()?.prices?.firstOrNull()
        // formattedAmount wins; otherwise currency and amount are joined and trimmed, so a null
        // currency with amount 1500 gives "1500"; with neither, null is passed.
        holder.txtPrice?.setTextOrHide(price?.formattedAmount ?: price?.amount?.let { "${price.currency ?: ""} $it".trim() })
        holder.txtAddress?.setTextOrHide(posting.address)
        holder.txtUnitsQuantity?.setTextOrHide(posting.unitsQuantity)
        holder.txtTotalAreaUnits?.setTextOrHide(posting.unitsTotalAreaRange)
        holder.txtUnitsRooms?.setTextOrHide(posting.unitsRoomsQuantityRange)
        holder.unitsBathroomsQuantityRange?.setTextOrHide(posting.unitsBathroomsQuantityRange)
        holder.unitsGaragesQuantityRange?.setTextOrHide(posting.unitsGaragesQuantityRange)
        // Each badge is VISIBLE only when some tag carries its id (1, 7 or 8 in turn) and GONE
        // when tags are null or none match.
        holder.txtPostingReservado?.visibility = if (posting.tags?.any { it.tagId == 1 } == true) View.VISIBLE else View.GONE
        holder.txtPosting360?.visibility = if (posting.tags?.any { it.tagId == 7 } == true) View.VISIBLE else View.GONE
        holder.txtPostingVideo?.visibility = if (posting.tags?.any { it.tagId == 8 } == true) View.VISIBLE else View.GONE
        holder.btnLike?.setBackgroundResource(if (posting.isFavorite) R.drawable.icn_heart_on else R.drawable.icn_heart_off)
        // A new listener is set on every bind, so a recycled holder's heart acts on the posting
        // bound last.
        holder.btnLike?.setOnClickListener(DispatchingClickListener(posting, holder))
        // The gallery receives at most the cover picture, together with the analytics fields
        // assigned above, so those assignments must come before this call.
        holder.postingAdapter.submitPictures(
            listOfNotNull(posting.picture), posting.postingId, holder.postingType, holder.postingPosition,
            holder.postingLevel, holder.categoryListing, holder.operationType
        )
        // The tap target is the image when the layout has one, otherwise the gallery; with
        // neither, the return leaves onBindViewHolder before setOnClickListener runs, so any
        // earlier listener stays.
        holder.itemView.setOnClickListener(
            holder.img?.let { PostingClickListener(it, posting, holder) }
                ?: PostingClickListener(holder.pictureRecyclerView ?: return, posting, holder)
        )
    }

    companion object {
        @JvmField
        var emptyText = ""

        /** The posting a guest tapped the heart of, liked once the login ends. */
        var favoritePostingId = ""
    }

    /**
     * The holder calls observeFavorite with isSet true to add and false to remove, then observes
     * the LiveData it returns.
     */
    interface PostingActionListener {
        fun observeFavorite(postingId: String, isSet: Boolean): LiveData<Resource<String>>
        fun isFavorite(): Boolean
        fun setFavorite(postingId: String, enabled: Boolean)
        fun clearSelection()
        fun getSessionId(): String

        /**
         * Default bodies let implementers skip the like dialog hooks: no dialog is asked for and
         * the shown callback does nothing.
         */
        fun shouldShowLikeDialog(): Boolean = false

        fun onLikeDialogShown() {}
    }

    /**
     * Caches one card's views and owns its picture gallery and favorite flow.
     */
    class PostingViewHolder(
        @JvmField
        val rootView: View,
        val fragmentManager: FragmentManager,
        val allowLike: Boolean,
        val allowContact: Boolean,
        val tracker: AnalyticsTracker? = null,
        val listener: AnalyticsEvent2? = null,
        val isTagged: Boolean,
        areaLabel: String?,
        roomsLabel: String?,
        val postingType: String?,
        garageLabel: String?,
        val likeState: LiveData<DetailInfo?>? = null,
        val listener2: PostingActionListener,
        val lifecycleOwner: LifecycleOwner? = null,
        val host: androidx.fragment.app.FragmentActivity? = null
    ) : RecyclerView.ViewHolder(rootView) {
        val postingAdapter: PictureAdapter
        /**
         * Property initializers and the init block run in declaration order; findViewById yields
         * null when the inflated layout lacks an id, which is why every view field is nullable.
         */
        val companyLogo: ImageView? = rootView.findViewById(R.id.img_logo_company)
        val contactStatusText: TextView?
        val img: ImageView? = rootView.findViewById(R.id.img)
        val txtDiscount: TextView?
        val unitsBathroomsQuantityRange: TextView? = rootView.findViewById(
            R.id.txt_units_bathrooms_quantity_range
        )
        val unitsGaragesQuantityRange: TextView? = rootView.findViewById(
            R.id.txt_units_garages_quantity_range
        )
        val txtAddress: TextView?
        val txtDevelopment: TextView?
        val txtExpenses: TextView?
        val txtPosting360: ImageView?
        val txtPostingReservado: TextView?
        val txtPostingType: TextView?
        val txtPrice: TextView?
        val txtPostingVideo: ImageView?
        val txtTotalAreaUnits: TextView?
        val txtUnitsQuantity: TextView?
        val txtUnitsRooms: TextView?
        val badges: ImageView?
        val tagPremiere: ImageView? = rootView.findViewById(R.id.imgTagPremiere)
        val btnLike: ImageButton?
        val pictureRecyclerView: RecyclerView?


        init {
            this.txtPostingType = rootView.findViewById(R.id.txt_posting_type)
            this.btnLike = rootView.findViewById(R.id.btn_like)
            this.txtDiscount = rootView.findViewById(R.id.txtDiscount)
            this.txtPrice = rootView.findViewById(R.id.txt_price)
            this.txtExpenses = rootView.findViewById(R.id.txt_expenses)
            this.txtAddress = rootView.findViewById(R.id.txt_address)
            this.txtUnitsQuantity = rootView.findViewById(R.id.txt_units_quantity)
            this.txtTotalAreaUnits = rootView.findViewById(
                R.id.txt_units_total_area_range
            )
            this.txtUnitsRooms = rootView.findViewById(R.id.txt_units_rooms_quantity_range)
            this.txtPostingReservado = rootView.findViewById(R.id.txt_posting_reservado)
            this.txtDevelopment = rootView.findViewById(
                R.id.txt_posting_development
            )
            this.contactStatusText = rootView.findViewById(
                R.id.txt_status_contact
            )
            this.txtPosting360 = rootView.findViewById(
                R.id.img_component_360
            )
            badges = rootView.findViewById(R.id.img_approved)
            this.txtPostingVideo = rootView.findViewById(
                R.id.img_component_video
            )
            pictureRecyclerView = rootView.findViewById(R.id.gallery)
            val unitsEnvironmentsQuantityRange: TextView? = rootView.findViewById(
                R.id.txtUnitsEnvironmentsQuantityRange
            )
            val snapHelper: SnapHelper = androidx.recyclerview.widget.PagerSnapHelper()

            if (pictureRecyclerView != null) {
                pictureRecyclerView!!.setOnScrollIdleListener(GalleryScrollIdleAction(this))
            }
            // The PictureAdapter is created even without a gallery, so postingAdapter is never
            // null and submitPictures in onBindViewHolder still runs.
            postingAdapter = PictureAdapter(PictureAdapter.ListingType.POSTING_LIST, null)
            if (pictureRecyclerView != null) {
                pictureRecyclerView!!.adapter = postingAdapter
            }
            // The snap helper requires no fling listener to be set on the gallery.
            if (pictureRecyclerView != null) {
                pictureRecyclerView!!.onFlingListener = null
            }
            // With no gallery this passes null, which the snap helper accepts without attaching to
            // anything.
            snapHelper.attachToRecyclerView(pictureRecyclerView)
        }

         var currentTag: String? = null
        /**
         * These per-bind fields start empty and are overwritten in onBindViewHolder; postingLevel
         * is never assigned by PostingAdapter, so it reaches the gallery as an empty string.
         */
        var postingPosition: String = ""
        var postingLevel: String = ""
        var categoryListing: String = ""
        var operationType: String = ""
        val analyticsEvent: AnalyticsEvent2? get() = listener
        // What a tap on a map card's image reports (PostingMapTapEvent).
        var mapEventLabel: String? = null
        var mapEventFlag: Boolean = false

        // The names the favourite click and its result observer read.
        val favoriteButton: ImageButton get() = btnLike!!
        val isLoggedIn: Boolean get() = isTagged
        val activity: androidx.fragment.app.FragmentActivity? get() = host
        val favoriteListener: PostingActionListener get() = listener2
        val analytics: AnalyticsTracker? get() = tracker
        /**
         * favoriteButton and gallery dereference with !!, so reading either on a layout without
         * btn_like or gallery throws NullPointerException.
         */
        val gallery: RecyclerView get() = pictureRecyclerView!!

        fun toggleFavorite(isFavorite: Boolean, postingId: String) = changeSelectState(isFavorite, postingId)
        var titleText: String = ""
        var priceText: String = ""
        var addressText: String = ""
        var featuresText: String = ""
        var publisherText: String = ""

        /**
         * isFavorite is the current state. false sends an add at once and observes it with code 0.
         * true first shows a confirmation dialog and sends the removal, code 1, only on confirm. A
         * null idPosting, or an adapter built without a lifecycle owner, throws
         * NullPointerException here. Each call adds a fresh observer bound to the lifecycle owner.
         */
        fun changeSelectState(isFavorite: Boolean, idPosting: String?) {
            if (!isFavorite) {
                listener2.observeFavorite(idPosting!!, true)
                    .observe(lifecycleOwner!!, FavoriteLikeObserver(this, idPosting, isFavorite, 0))
            } else {
                // Removing a favorite asks for confirmation before the request is made.
                val settings = BundleUtils.createBundle(
                    "posting_id",
                    idPosting!!, "like", !isFavorite
                )
                // settings carries the posting id and like set to false, because this branch only
                // runs for a current favorite.
                val dialog = newInstance(fragmentManager, null, settings)
                // onConfirm is assigned before show, so the callback is in place before the user
                // can confirm.
                dialog.onConfirm = {
                    listener2.observeFavorite(idPosting, false)
                        .observe(lifecycleOwner!!, FavoriteLikeObserver(this, idPosting, isFavorite, 1))
                }
                dialog.show(fragmentManager, "dialog")
            }
        }

        companion object {
            const val TYPE_POSTING: Int = 0
        }
    }
}

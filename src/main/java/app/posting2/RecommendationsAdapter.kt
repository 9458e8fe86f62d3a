/*
 * Binds recommended postings into cards in a diffing list adapter. The adapter only forwards its
 * constructor dependencies into each view holder, and binding reads them back from the holder, so
 * click listeners built from the holder reach the preferences, analytics and posting listener.
 * Binding fills the image, favorite button, area, rooms, price, expenses, address and publisher
 * badges from a Recommendation, hiding views whose values are absent.
 */
package app.posting2

import android.content.SharedPreferences
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.SuperscriptSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import analytics.events.AnalyticsEvent2
import analytics.events.AnalyticsTracker
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.common.vo.Recommendation
import app.detail.DetailInfo
import dialogs.DispatchingClickListener
import app.nav.getItemString
import app.nav.Has_Adv
import app.nav.loadLogo
import app.nav.setSpannableOrHide
import app.nav.setTextOrHide
import app.nav.setTextOrInvisible
import app.nav.setVisible
import app.listing.ui.PostingClickListener
import app.listing.ui.PostingListAdapter2.PostingListener

class RecommendationsAdapter(
    private val fragmentManager: FragmentManager,
    private val sharedPreferences: SharedPreferences,
    private val tracker: AnalyticsTracker?,
    private val eventLogger: AnalyticsEvent2?,
    private val expensesData: LiveData<DetailInfo?>?,
    private val listener: PostingListener,
    private val lifecycleOwner: LifecycleOwner?,
    private val isContactEnabled: Boolean,
    private val parentFragment: androidx.fragment.app.FragmentActivity
?,
) : ListAdapter<Recommendation, RecyclerView.ViewHolder>(RecommendationDiffCallback()) {


    /**
     * Every item uses the same layout and holder type; viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RecommendationViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_posting_recommended, parent, false),
            fragmentManager,
            sharedPreferences,
            tracker,
            eventLogger,
            expensesData,
            listener,
            lifecycleOwner,
            isContactEnabled,
            parentFragment
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The single-pass loop lets break abandon the bind when the item is null, leaving the
        // holder's previous contents in place.
        do {
            val holder = holder as RecommendationViewHolder

            val i = getItem(position) ?: break

            val imageView = holder.imageView

            if (imageView != null) {
                // Takes the first picture's url, or null when the list is null or empty, since
                // runCatching turns the exception first() throws on an empty list into null.
                loadLogo(imageView, i.pictures?.runCatching { first() }?.getOrNull()?.url)
            }

            // The like button is hidden whenever the FLATCONTACT preference is true; it stays
            // visible when the key is absent.
            holder.likeButton.isVisible = !holder.sharedPreferences.getBoolean("FLATCONTACT", false)

            holder.likeButton?.setBackgroundResource(if (i.favorite) R.drawable.icn_heart_on else R.drawable.icn_heart_off)

            if (imageView != null) {
                // The whole card is clickable only when the layout has an image view, because the
                // click listener is built from it.
                holder.itemView.setOnClickListener(PostingClickListener(imageView, i, holder))
            }
            holder.likeButton.setOnClickListener(DispatchingClickListener(i, holder))

            // Format total area
            val totalArea = i.totalAreaRange

            // Finds the unit marker; -1 means no area text or no m2 in it, and then the area view
            // is hidden. For "50 m2" the index is 3, so the spans below cover index 4 to 5, the
            // "2", making it a smaller gray superscript.
            val m2Index = totalArea?.indexOf("m2") ?: -1
            val areaWithFormat = if (totalArea != null && m2Index != -1) SpannableString(totalArea).apply {
                setSpan(
                    SuperscriptSpan(),
                    m2Index + 1,
                    m2Index + 2,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    ForegroundColorSpan(holder.itemView.context.getColor(R.color.gray_4d4d4d)),
                    m2Index + 1,
                    m2Index + 2,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    RelativeSizeSpan(0.7f),
                    m2Index + 1,
                    m2Index + 2,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

            } else null

            holder.textViewUnitsQuantity.setTextOrHide(i.unitsQuantity)
            holder.textViewUnitsTotalAreaRange.setSpannableOrHide(areaWithFormat)
            holder.textViewUnitsRoomsQuantityRange.setTextOrHide(i.roomsQuantityRange)
            holder.textViewUnitsRoomsQuantityRange.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_rooms, 0, 0, 0)

            // Development postings never show bathroom or garage ranges, whatever their values.
            if (i.postingType?.type == "DEVELOPMENT") {
                holder.textViewUnitsBathroomsQuantityRange.isVisible = false
                holder.textViewUnitsGaragesQuantityRange.isVisible = false
            } else {
                holder.textViewUnitsBathroomsQuantityRange.setTextOrHide(i.bathroomsQuantityRange)
                holder.textViewUnitsGaragesQuantityRange.setTextOrHide(i.garagesQuantityRange)
            }

            // Uses the first price of the first operation type, or null if either list is null or
            // empty.
            val prices = i.priceOperationTypes?.runCatching { first() }?.getOrNull()?.prices?.runCatching { first() }?.getOrNull()

            holder.priceText.text = when {
                prices == null -> holder.itemView.context.getString(R.string.listing_publish_ask_price)
                // An amount containing "null" has its first four characters dropped and the
                // current-price label prefixed, e.g. "null 900" becomes the label followed by "
                // 900". With no price at all the ask-for-price text is shown.
                prices.amount?.contains("null") == true -> {
                    "${holder.getItemString(R.string.price_current)}${
                        prices.amount.substring(4)
                    }"
                }
                else -> prices.amount
            }

            // Shows the value of the first feature coded CFT6, followed by a space and its
            // formatted unit with the first letter upper-cased once expenses info has loaded;
            // without that feature the view turns invisible but keeps its space.
            holder.textViewExpenses.setTextOrInvisible(
                i.features?.firstOrNull { it.type.code == "CFT6" }?.let {
                    "${it.value}${holder.expensesData?.value?.let { info -> " " + info.formatUnit(it).replaceFirstChar(Char::titlecase) }.orEmpty()}"
                }
            )

            holder.textViewAddress.setTextOrInvisible(i.address)

            holder.companyLogo?.let { logo ->
                loadLogo(logo, i.publisher?.logo)
            }

            Has_Adv
            // The approved badge is always hidden here, while the premier badge follows the
            // publisher's premier flag.
            holder.approvedBadge?.isVisible = false
            holder.premierBadge?.setVisible(i.publisher?.premier == true)

        } while (false)
    }

    /**
     * Holds the card's views plus every dependency the adapter was given, so listeners created
     * from the holder can reach analytics, the posting listener, the lifecycle owner and the
     * activity.
     */
    class RecommendationViewHolder(
        val view: View,
        val fragmentManager: FragmentManager,
        val sharedPreferences: SharedPreferences,
        val tracker: AnalyticsTracker?,
        val eventLogger: AnalyticsEvent2?,
        val expensesData: LiveData<DetailInfo?>?,
        val listener: PostingListener,
        val lifecycleOwner: LifecycleOwner?,
        val isContactEnabled: Boolean,
        val parentFragment: androidx.fragment.app.FragmentActivity
?,
    ) : RecyclerView.ViewHolder(view) {

        companion object {
            const val DEFAULT_POSITION = 0
        }

        val imageView = itemView.findViewById<ImageView?>(R.id.img)
        val likeButton = itemView.findViewById<ImageButton>(R.id.btn_like)
        val priceText: TextView = itemView.findViewById(R.id.txt_price)
        val textViewExpenses: TextView = itemView.findViewById(R.id.txt_expenses)
        init {
            itemView.findViewById<TextView>(R.id.txt_page_indicator)
        }
        init {
            itemView.findViewById<TextView>(R.id.txt_address_street)
        }
        val textViewAddress: TextView = itemView.findViewById(R.id.txt_address)
        val textViewUnitsQuantity: TextView = itemView.findViewById(R.id.txt_units_quantity)
        val textViewUnitsTotalAreaRange: TextView = itemView.findViewById(R.id.txt_units_total_area_range)
        val textViewUnitsRoomsQuantityRange: TextView = itemView.findViewById(R.id.txt_units_rooms_quantity_range)
        val textViewUnitsBathroomsQuantityRange: TextView = itemView.findViewById(R.id.txt_units_bathrooms_quantity_range)
        val textViewUnitsGaragesQuantityRange: TextView = itemView.findViewById(R.id.txt_units_garages_quantity_range)
        val companyLogo = itemView.findViewById<ImageView>(R.id.img_logo_company)
        val approvedBadge = itemView.findViewById<ImageView>(R.id.img_approved)
        val premierBadge = itemView.findViewById<ImageView>(R.id.img_tag_premier)

        /**
         * These getters are alternate names for the button and constructor values above and return
         * the same objects.
         */
        val favoriteButton: ImageButton get() = likeButton
        val fbAnalytics: AnalyticsTracker? get() = tracker
        val analyticsEvent: AnalyticsEvent2? get() = eventLogger
        val favoritesViewModel: PostingListener get() = listener
        val clickGuard = ClickGuard()
        val isLoggedIn: Boolean get() = isContactEnabled
        val activity get() = parentFragment
        fun itemString(resId: Int): String = itemView.context.getString(resId)
    }
}

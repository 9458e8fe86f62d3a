/*
 * Shows multileads as recommended-posting cards in a RecyclerView, with ListAdapter and
 * MultileadDiffCallback working out which rows changed between submitted lists. The adapter's
 * constructor values go unchanged to every MultileadViewHolder it creates, so all cards share one
 * listener, one lifecycle owner and one set of trackers. onBindViewHolder passes the item at the
 * position to bind, which fills the card's picture, like button, unit ranges, price, expenses,
 * address and publisher logo. A tap on the like button runs a FavoriteToggleTask built from the
 * holder and the item bound at that moment.
 */
package app.posting2

import analytics.events.AnalyticsEvent2
import analytics.events.AnalyticsTracker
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
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.listing.ui.PostingListAdapter2
import app.nav.getItemString
import app.nav.Has_Adv
import app.nav.loadLogo
import app.nav.setSpannableOrHide
import app.nav.setTextOrHide
import app.nav.setTextOrInvisible
import app.nav.setVisible
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.common.vo.Multilead
import app.detail.DetailInfo

class MultileadRecommendedAdapter(

    private val fragmentManager: FragmentManager,

    private val sharedPreferences: SharedPreferences,

    private val searchTracker: AnalyticsTracker?,

    private val impressionTracker: AnalyticsEvent2?,

    private val expensesData: LiveData<DetailInfo>?,

    private val listener: PostingListAdapter2.PostingListener,

    private val lifecycleOwner: LifecycleOwner?,

    private val favoriteEnabled: Boolean,

    private val parentFragment: androidx.fragment.app.FragmentActivity
?,

    ) : ListAdapter<Multilead, MultileadRecommendedAdapter.MultileadViewHolder>(MultileadDiffCallback()) {

    /**
     * Hands the item at the position to the holder; all view filling happens in
     * MultileadViewHolder.bind.
     */
    override fun onBindViewHolder(holder: MultileadViewHolder, position: Int) {

        val multilead = getItem(position) ?: return

        holder.bind(
            multilead
        )
    }

    /**
     * Inflates with the parent for layout params but attachToRoot false, because RecyclerView
     * attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultileadViewHolder =
        MultileadViewHolder(

            view = LayoutInflater.from(
                parent.context
            ).inflate(

                R.layout.list_item_posting_recommended,

                parent,

                false
            ),

            fragmentManager,

            sharedPreferences,

            searchTracker,

            impressionTracker,

            expensesData,

            listener,

            lifecycleOwner,

            favoriteEnabled,

            parentFragment,
        )

    /**
     * Keeps listener and lifecycleOwner as public values because FavoriteToggleTask reads them
     * from the holder to send and observe the like request.
     */
    class MultileadViewHolder(

        view: View,

        fragmentManager: FragmentManager,

        sharedPreferences: SharedPreferences,

        tracker: AnalyticsTracker?,

        impressionTracker: AnalyticsEvent2?,

        val expensesData: LiveData<DetailInfo>?,

        val listener: PostingListAdapter2.PostingListener,

        val lifecycleOwner: LifecycleOwner?,

        private val favoriteEnabled: Boolean,

        private val parentFragment: androidx.fragment.app.FragmentActivity
?,

        ) : RecyclerView.ViewHolder(
        view
    ) {
        private val rootView = view

        val fragmentManager = fragmentManager

        val tracker = tracker

        val image = view.findViewById<ImageView>(R.id.img)

        val pageIndicatorText = view.findViewById<TextView>(R.id.txt_page_indicator)

        val likeButton = view.findViewById<ImageButton>(R.id.btn_like)

        val priceText = view.findViewById<TextView>(R.id.txt_price)

        val expensesText = view.findViewById<TextView>(R.id.txt_expenses)

        private val addressStreetText = view.findViewById<TextView>(R.id.txt_address_street)

        val addressText = view.findViewById<TextView>(R.id.txt_address)

        val unitsQuantityText = view.findViewById<TextView>(R.id.txt_units_quantity)

        val unitsTotalAreaText = view.findViewById<TextView>(R.id.txt_units_total_area_range)

        val unitsRoomsText = view.findViewById<TextView>(R.id.txt_units_rooms_quantity_range)

        val bathroomsText = view.findViewById<TextView>(R.id.txt_units_bathrooms_quantity_range)

        val garagesText = view.findViewById<TextView>(R.id.txt_units_garages_quantity_range)

        val companyLogo: ImageView? = view.findViewById<ImageView?>(R.id.img_logo_company)

        val approvedBadge: ImageView? = view.findViewById<ImageView?>(R.id.img_approved)

        val premierTag: ImageView? = view.findViewById<ImageView?>(R.id.img_tag_premier)

        // What the favourite and like-result handlers read on a card.
        val fbAnalytics: AnalyticsTracker? get() = tracker
        val clickGuard = ClickGuard()
        val favoriteButton: ImageButton get() = likeButton
        val isLoggedIn: Boolean get() = favoriteEnabled
        val favoritesViewModel: PostingListAdapter2.PostingListener get() = listener
        val activity get() = parentFragment

        fun bind(multilead: Multilead) {
            // Uses only the first picture; with a null or empty picture list the call receives
            // null.
            image?.loadLogo(multilead.pictures?.getOrNull(0)?.imageUrl())

            // The button's background still follows the favorite flag even though the button
            // starts out gone.
            likeButton.visibility = View.GONE
            likeButton?.setBackgroundResource(
                if (multilead.favorite) R.drawable.icn_heart_on else R.drawable.icn_heart_off
            )
            // A new listener is set on each bind, so a recycled card toggles the item it now
            // shows, starting from that item's favorite flag at bind time.
            likeButton.setOnClickListener {
                FavoriteToggleTask(this, multilead).invoke()
            }

            // Pone en superíndice el "2" de "m2"
            val totalArea = multilead.totalAreaRange
            // Stays null when the range is null or has no "m2", so the area view then gets null
            // instead of styled text.
            var totalAreaText: SpannableString? = null
            if (totalArea != null) {
                val index = totalArea.indexOf("m2")
                if (index != -1) {
                    totalAreaText = SpannableString(totalArea)
                    // The spans cover only the character after "m"; for "40 - 80 m2", "m2" is at
                    // index 8, so superscript, grey and 0.7 size apply to index 9 only. Only the
                    // first "m2" is styled.
                    val start = index + 1
                    val end = index + 2
                    totalAreaText.setSpan(SuperscriptSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    val color = itemView.context.getColor(R.color.gray_4d4d4d)
                    totalAreaText.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    totalAreaText.setSpan(RelativeSizeSpan(0.7f), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }

            unitsQuantityText.setTextOrHide(multilead.unitsQuantity)
            unitsTotalAreaText.setSpannableOrHide(totalAreaText)
            unitsRoomsText.setTextOrHide(multilead.roomsRange)
            // The rooms icon is set on every bind, so it does not depend on what the recycled view
            // showed before.
            unitsRoomsText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_rooms, 0, 0, 0)

            // A null posting type counts as not "DEVELOPMENT", so bathrooms and garages are then
            // shown.
            if (multilead.postingType?.id != "DEVELOPMENT") {
                bathroomsText.setTextOrHide(multilead.bathroomsRange)
                garagesText.setTextOrHide(multilead.garagesRange)
            } else {
                bathroomsText.visibility = View.GONE
                garagesText.visibility = View.GONE
            }

            // Takes the first price of the first operation type; if any of those lists is null or
            // empty, the ask-for-price text is shown.
            val price = multilead.priceOperationTypes?.getOrNull(0)?.prices?.getOrNull(0)
            priceText.text = if (price == null) {
                rootView.context.getString(R.string.listing_publish_ask_price)
            } else {
                val amount = price.formattedAmount
                // When the formatted amount contains "null", its first four characters are
                // replaced by the price_current text: "null 250" becomes that text followed by "
                // 250". Other amounts, including null, are used as they are.
                if (amount != null && amount.contains("null")) {
                    getItemString(R.string.price_current) + amount.substring(4)
                } else {
                    amount
                }
            }

            // Valor de las expensas con su formato
            val expensesFeature = multilead.features?.firstOrNull { it.type.id == "CFT6" }
            // The text is the feature value, then a space and the formatted text with its first
            // letter title-cased; with a value of "1500" and formatted text "pesos" it reads "1500
            // Pesos". If expensesData or its current value is null, only the value is shown.
            val expenses = if (expensesFeature != null) {
                val formatted = expensesData?.value?.let { it.format(expensesFeature).replaceFirstChar(Char::titlecase) }
                "${expensesFeature.value}${formatted?.let { " $it" }.orEmpty()}"
            } else {
                // No feature of type "CFT6" leaves expenses null.
                null
            }
            expensesText.setTextOrInvisible(expenses)
            addressText.setTextOrInvisible(multilead.address)

            companyLogo?.loadLogo(multilead.publisher?.logoUrl())
            Has_Adv
            // The approved badge is hidden on every bind, whatever the item holds.
            approvedBadge?.visibility = View.GONE
            // Shown only when a publisher exists and its premier flag is true; a null publisher
            // hides the tag.
            premierTag?.setVisible(multilead.publisher?.premier == true)
        }
    }
}

/*
 * Binds paged Posting items into list_item_property rows, showing price, address, feature counts
 * and a swipeable picture gallery for each posting. onCreateViewHolder inflates a row and builds a
 * PostingViewHolder, which looks up its views once and attaches a PictureAdapter with a
 * PagerSnapHelper to the gallery. onBindViewHolder fills those views from the Posting returned by
 * getItem. It stores derived row text (status, area, position, contact type, date) on the holder,
 * then copies it into the PictureAdapter. PostingDiffCallback lets the paging diff match old and
 * new items by field b.
 */
package app.discarded

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import analytics.events.AdvertiserType
import analytics.events.AnalyticsTracker
import app.nav.getItemString
import app.nav.getOperationType
import app.nav.getPostingLevel2
import app.nav.getPostingType
import app.nav.Has_Adv
import app.nav.loadLogo
import app.nav.setTextOrHide
import app.nav.setVisible
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.discarded.vo.Posting
import com.elriren.realestate.widget.REFeatureWidget
import discarded.DiscardedPostingsViewModel
import java.util.Locale
import androidx.paging.PagingDataAdapter

/**
 * The constructor values are handed unchanged to every holder built in onCreateViewHolder;
 * discardedViewModel is also used directly by each row's discard click.
 */
class DiscardedPostingAdapter(
    val discardedViewModel: DiscardedPostingsViewModel,
    val parentFragmentManager: FragmentManager,
    val listener: AnalyticsTracker?,
    val screenName: String?,
    val sectionName: String?
) : PagingDataAdapter<Posting, DiscardedPostingAdapter.PostingViewHolder>(PostingDiffCallback()) {
    override fun onBindViewHolder(holder: DiscardedPostingAdapter.PostingViewHolder, position: Int) {
        // getItem returns null for an unloaded placeholder, and such a row is skipped without
        // resetting anything it showed before.
        getItem(position)?.let { posting ->
            holder.description?.text = posting.a
            // A price whose field a prints as "0" shows the ask-price string, a null c.b clears
            // the text, and otherwise field b and field a are joined by a space, e.g. b "USD", a
            // 120000 gives "USD 120000".
            val price =
                if (posting.c.b?.a?.toString() == "0") holder.getItemString(R.string.listing_publish_ask_price) else if (posting.c.b == null) null else "${posting.c.b.b} ${posting.c.b.a}"
            holder.price.text = price
            // Joins the three fields of d with comma and space.
            holder.address.text = "${posting.d.a}, ${posting.d.b}, ${posting.d.c}"
            holder.logoImage?.loadLogo(posting.e.c?.a)

            // The first entry of g supplies the main image.
            holder.mainImage?.loadLogo(posting.g[0].a())
            // Like, discount and contact status are hidden on every bound row, and the discard
            // button is shown in their place.
            holder.likeButton.visibility = View.GONE
            holder.discount?.visibility = View.GONE
            holder.contactStatus?.visibility = View.GONE
            holder.discardButton.visibility = View.VISIBLE
            // The discard button takes the place of the like button
            holder.discardButton.layoutParams = holder.likeButton.layoutParams

            // Passes both the holder and the posting, so the view model gets the row's views as
            // well as the data to recover.
            holder.discardButton.setOnClickListener {
                discardedViewModel.recoverDiscardedPosting(holder, posting)
            }

            // Inside run, this is the posting, so i, k, e, l and j below are the posting's fields.
            posting.run {
                holder.roomsQuantityRange.setTextOrHide(
                    holder.getRoomsQuantityRange(
                        posting
                    )
                )
                // Status is derived from i together with the optional k.d?.b.
                holder.statusText = getPostingType(this.i, this.k.d?.b)
                holder.areaText = this.e.d.getPostingLevel2()
                // One-based, so a position of 0 is shown as "1".
                holder.positionText = (holder.absoluteAdapterPosition + 1).toString()
                holder.dateText = getOperationType(this.l)

                // For "DEVELOPMENT" postings the bathroom and garage ranges are hidden outright.
                // Otherwise each helper returns null when its feature code is absent, "" when the
                // value is "0", and a count label otherwise.
                if (this.i == "DEVELOPMENT") {
                    holder.bathroomsQuantityRange.visibility = View.GONE
                    holder.garagesQuantityRange.visibility = View.GONE
                } else {
                    holder.bathroomsQuantityRange.setTextOrHide(
                        holder.getBathroomsQuantityRange(
                            posting
                        )
                    )
                    holder.garagesQuantityRange.setTextOrHide(
                        holder.getGaragesQuantityRange(
                            posting
                        )
                    )
                }

                holder.unitsQuantity.visibility = View.GONE
                holder.roomsQuantityRangeDev.visibility = View.VISIBLE
                // The contact type is the DEVELOPMENT type for developments. Otherwise e.e "1"
                // maps to OWNER, "2" to CLASSIFIED, and any other value to an empty string.
                holder.contactType = if (this.i == "DEVELOPMENT") {
                    AdvertiserType.DEVELOPMENT.getType()
                } else {
                    when (this.e.e) {
                        "1" -> AdvertiserType.OWNER.getType()
                        "2" -> AdvertiserType.CLASSIFIED.getType()
                        else -> ""
                    }
                }

                // The third argument tells the shared listener class which button fired: 0 for
                // contact, 1 for call.
                holder.contactButton?.setOnClickListener(DiscardedClickListener(holder, posting, 0))

                holder.callButton?.setOnClickListener(DiscardedClickListener(holder, posting, 1))

                // Puts the rooms icon at the start of the text only, with no top, end or bottom
                // drawable.
                holder.roomsQuantityRange?.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.icn_rooms,
                    0,
                    0,
                    0
                )

                // The CFT100 feature gives "" when its value is "0", otherwise value and field d,
                // e.g. b "85", d "m2" gives "85 m2"; a missing feature passes null.
                holder.totalAreaRange?.setTextOrHide(
                    posting.j.find { it.a == "CFT100" }?.let { feature ->
                        if (feature.b == "0") "" else "${feature.b} ${feature.d}"
                    }
                )

                if (Has_Adv) {
                    holder.approvedImage?.visibility = View.GONE
                } else {
                    holder.approvedImage?.visibility = View.GONE
                }

                // The discard icon reflects flag f: the "on" drawable when true, "off" when false.
                holder.discardButton?.setBackgroundResource(
                    if (posting.f) R.drawable.icn_discarded_on else R.drawable.icn_discarded_off
                )

                // Each amenity view is shown only when its feature code appears in j.
                // featureValueView instead shows that feature's b value, and the extra feature
                // view is always hidden.
                holder.featuresWidget?.apply {
                    val lyStateSets = posting.j.find { it.a == "1000002" } != null
                    stateSetsView.setVisible(lyStateSets)
                    val airConditioner = posting.j.find { it.a == "1000001" } != null
                    airConditionerView.setVisible(airConditioner)
                    val swimmingPool = posting.j.find { it.a == "2000127" } != null
                    swimmingPoolView.setVisible(swimmingPool)
                    val laundry = posting.j.find { it.a == "1000030" } != null
                    laundryView.setVisible(laundry)
                    val kitchenEquipped = posting.j.find { it.a == "2000126" } != null
                    kitchenEquippedView.setVisible(kitchenEquipped)
                    featureValueView.setTextOrHide(posting.j.find { it.a == "2000169" }?.b)
                    val bigScreenTv = posting.j.find { it.a == "50000293" } != null
                    bigScreenTvView.setVisible(bigScreenTv)
                    extraFeatureView.setVisible(false)
                }
                // Must follow the assignments above, since these copy the holder's freshly derived
                // strings into the gallery adapter.
                holder.adapter.postingId = posting.b
                holder.adapter.statusText = holder.statusText
                holder.adapter.position = holder.positionText
                holder.adapter.areaText = holder.areaText
                holder.adapter.contactType = holder.contactType
                holder.adapter.dateText = holder.dateText
            }

            // The gallery receives the full g list, including the first entry already used for the
            // main image.
            holder.adapter.pictureItems.submitList(posting.g)
        }
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PostingViewHolder = PostingViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.list_item_property, parent, false),
        parentFragmentManager,
        listener,
        screenName,
        sectionName,
        discardedViewModel
    )

    /**
     * Holds one row's views plus the derived text that onBindViewHolder fills and then passes to
     * its PictureAdapter.
     */
    class PostingViewHolder(
        val view: View,
        val parentFragmentManager: FragmentManager,
        val listener: AnalyticsTracker?,
        screenName: String?,
        sectionName: String?,
        val discardedViewModel: DiscardedPostingsViewModel
    ) : RecyclerView.ViewHolder(view) {
        // View lookups run once per holder, not per bind; the binder uses safe calls on several of
        // them.
        val mainImage = view.findViewById<ImageView>(R.id.img)
        val gallery = view.findViewById<RecyclerView>(R.id.gallery)
        val likeButton = view.findViewById<ImageButton>(R.id.btn_like)
        val discardButton = view.findViewById<ImageButton>(R.id.btnDiscard)
        val contactStatus = view.findViewById<TextView>(R.id.txt_status_contact)
        val price = view.findViewById<TextView>(R.id.txtPrice)
        val discount = view.findViewById<TextView>(R.id.txtDiscount)
        val expenses = view.findViewById<TextView>(R.id.txt_expenses)
        val addressStreet = view.findViewById<TextView>(R.id.txt_address_street)
        val address = view.findViewById<TextView>(R.id.txtAddress)
        val unitsQuantity = view.findViewById<TextView>(R.id.txtUnitsQuantity)
        val totalAreaRange = view.findViewById<TextView>(R.id.txtUnitsTotalAreaRange)
        val roomsQuantityRange = view.findViewById<TextView>(R.id.txtUnitsRoomsQuantityRange)
        val environmentsQuantityRange =
            view.findViewById<TextView>(R.id.txtUnitsEnvironmentsQuantityRange)
        val bathroomsQuantityRange =
            view.findViewById<TextView>(R.id.txtUnitsBathroomsQuantityRange)
        val garagesQuantityRange =
            view.findViewById<TextView>(R.id.txtUnitsGaragesQuantityRange)
        val featuresWidget = view.findViewById<REFeatureWidget>(R.id.lytProperties)
        val description = view.findViewById<TextView>(R.id.txtDescription)
        val logoImage = view.findViewById<ImageView>(R.id.imgLogoCompanyPosting)
        val approvedImage = view.findViewById<ImageView>(R.id.img_approved)
        val whatsappButton = view.findViewById<Button>(R.id.btn_whatsapp)
        val callButton = view.findViewById<Button>(R.id.btn_call)
        val contactButton = view.findViewById<Button>(R.id.btn_contact)
        val chevronRight = view.findViewById<ImageView>(R.id.img_chevron_right)
        val chevronLeft = view.findViewById<ImageView>(R.id.img_chevron_left)
        val roomsQuantityRangeDev =
            view.findViewById<TextView>(R.id.txtUnitsRoomsQuantityRangeDev)
        // Each holder owns its own PictureAdapter, so galleries in different rows never share a
        // list.
        val adapter = PictureAdapter()
        private val snapHelper = PagerSnapHelper()
        val zoomInAnimation: Animation = AnimationUtils.loadAnimation(view.context, R.anim.zoom_in)
        // These strings stay empty until the first bind assigns them.
        var contactType = ""
        var statusText = ""
        var areaText = ""
        var positionText = ""
        var dateText = ""


        // The fling listener is cleared first because attachToRecyclerView throws if the
        // RecyclerView already has an OnFlingListener set.
        init {
            gallery?.adapter = adapter
            gallery?.onFlingListener = null
            snapHelper.attachToRecyclerView(gallery)
        }

        // Finds the CFT2 feature and returns null if it is absent, "" if its value is "0", else
        // the count plus the room string, e.g. "3 <room string>".
        fun getRoomsQuantityRange(posting: Posting) =
            posting.j.find { it.a == "CFT2" }?.let { feature ->
                if (feature.b == "0") "" else "${feature.b} ${getItemString(R.string.discarded_posting_room)}"
            }

        // Unlike the other helpers, the label comes from the feature's own c field, lowercased
        // with the default locale and followed by a period, e.g. b "2", c "Baths" gives "2
        // baths.".
        fun getBathroomsQuantityRange(posting: Posting) =
            posting.j.find { it.a == "CFT3" }?.let { feature ->
                if (feature.b == "0") "" else "${feature.b} ${feature.c.lowercase(Locale.getDefault())}."
            }

        // Same rule as rooms, keyed on CFT7 with the garage string.
        fun getGaragesQuantityRange(posting: Posting) =
            posting.j.find { it.a == "CFT7" }?.let { feature ->
                if (feature.b == "0") "" else "${feature.b} ${getItemString(R.string.discarded_posting_garage)}"
            }
    }

    class PostingDiffCallback : DiffUtil.ItemCallback<Posting>() {
        override fun areContentsTheSame(oldItem: Posting, newItem: Posting): Boolean {
            // Relies on Posting's equals, so any changed field triggers a rebind of that row.
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: Posting, newItem: Posting): Boolean {

            // Items count as the same posting when field b matches; two postings sharing b would
            // be treated as one item moved or updated.
            return oldItem.b == newItem.b
        }
    }
}

/*
 * Shows the posting detail as a list of sections whose order is rebuilt by refresh from the
 * posting, the visit count and the contact state. Callers set posting, visitsCount, isContacted,
 * media or categories and then call refresh; nothing redraws until they do. Each section constant
 * is also the view type, so onCreateViewHolder picks a holder per section and onBindViewHolder
 * hands every holder the same current posting. The contact holder reads the adapter's constructor
 * values and preferences to send a question as a contact request, asking for an e-mail first when
 * none is known.
 */
package app.posting2

import android.content.Context
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import analytics.events.AnalyticsTracker
import app.databinding.ImageRowViews
import app.databinding.LinearContainerBinding
import app.databinding.MapAddress
import app.databinding.PostingDescriptionBinding
import app.databinding.RoomsItem
import app.network.result.SwitchingObserver
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.common.vo.BSREFeature
import com.elriren.realestate.db.BSREPosting
import com.elriren.realestate.listing.data.repos.ContactRequest
import dialogs.EmailPromptFragment
import viewmodels.ContactFormViewModel
import viewmodels.ListingViewModel

/**
 * The sections of the posting detail below the media: description, prices, features, address,
 * the viewers row (once the visit count is known) and the contact row with its question box.
 */
class PostingDetailAdapter(
    val settings: AnalyticsTracker,
    val siteId: String,
    val listener: PostingDetailAdapterListener,
    val fbAnalytics: AnalyticsTracker,
    val fragmentManager: FragmentManager,
    val sharedPreferences: SharedPreferences,
    val context: Context,
    val viewModelContact: ContactFormViewModel,
    val viewModelListing: ListingViewModel,
    val postingId: String,
    val postingSubtype: String,
    val categoryListing: String,
    val siteSection: String,
    val contactType: String,
    val postingType: String,
    val sourceTypes: String,
    val postingPosition: String,
    val operationType: String,
    val postingLevel: String,
    val lifecycleOwner: LifecycleOwner,
    val isLogged: Boolean,
) : RecyclerView.Adapter<PostingDetailAdapter.BaseViewHolder>() {

    /**
     * Implemented by the host; the contact row's view-data button calls it.
     */
    interface PostingDetailAdapterListener {
        fun onContactRequested()
    }

    /**
     * Holders draw only from the posting passed to bind plus whatever adapter state they read
     * themselves.
     */
    abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(posting: BSREPosting)
    }

    /**
     * When null, refresh yields no rows, so the list is empty.
     */
    var posting: BSREPosting? = null
    /**
     * The viewers row exists only while this is non-null, and its holder gets the count as it
     * stands when the holder is created.
     */
    var visitsCount: Int? = null
    /**
     * Read by the contact row's bind to switch its button label; it takes effect only after
     * refresh.
     */
    var isContacted = false
    /**
     * Set by AdapterObserver kind 0, which then calls refresh.
     */
    var media: List<Any>? = null
    /**
     * When non-null these replace the posting's own features in the features section.
     */
    var categories: List<BSREFeature>? = null
    /**
     * Section constants in display order; a position indexes straight into this list.
     */
    private var rows: List<Int> = emptyList()

    /** Rebuilds the section list from the posting, the visit count and the contact state. */
    fun refresh() {
        // With a posting and visitsCount null this gives DESCRIPTION, PRICES, FEATURES, ADDRESS,
        // CONTACT (5 rows); with visitsCount 12 VIEWERS enters at position 4 and CONTACT moves to
        // 5.
        rows = if (posting == null) emptyList() else listOfNotNull(
            DESCRIPTION, PRICES, FEATURES, ADDRESS, if (visitsCount != null) VIEWERS else null, CONTACT
        )
        // The number and order of rows can change on any refresh, so the whole list is
        // invalidated.
        notifyDataSetChanged()
    }

    override fun getItemCount() = rows.size

    override fun getItemViewType(position: Int) = rows[position]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // CONTACT, and any other type not matched above, falls through to the question holder.
        return when (viewType) {
            DESCRIPTION -> Holders.DescriptionViewHolder(
                DataBindingUtil.inflate(inflater, R.layout.list_item_posting_description, parent, false))
            // The layout's root must be a LinearLayout, or this cast throws.
            PRICES -> Holders.PricesViewHolder(inflater.inflate(R.layout.list_item_posting_prices, parent, false) as LinearLayout)
            FEATURES -> Holders.FeaturesViewHolder(this, inflater.inflate(R.layout.list_item_posting_features, parent, false) as LinearLayout)
            ADDRESS -> Holders.AddressViewHolder(
                DataBindingUtil.inflate(inflater, R.layout.list_item_posting_address, parent, false))
            // This row is built in code: the viewed icon followed by a label for the holder to
            // fill.
            VIEWERS -> {
                val row = LinearLayout(parent.context)
                val image = ImageView(parent.context).apply { setImageResource(R.drawable.icn_viewed_empty) }
                val label = TextView(parent.context)
                row.addView(image)
                row.addView(label)
                ViewersViewHolder(ImageRowViews(row, label, image), visitsCount)
            }
            else -> Holders.QuestionViewHolder(this,
                DataBindingUtil.inflate(inflater, R.layout.list_item_posting_contact_form, parent, false))
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Every holder is bound from the same posting; with none set nothing is bound.
        posting?.let { holder.bind(it) }
    }

    object Holders {
        class DescriptionViewHolder(val binding: PostingDescriptionBinding) : BaseViewHolder(binding.root) {
            override fun bind(posting: BSREPosting) {
                binding.title.text = posting.title
                binding.description.text = posting.description
                // The project line shows only when the posting has a project id.
                binding.parentProject.visibility = if (posting.project?.id == null) View.GONE else View.VISIBLE
                binding.parentProject.text = posting.project?.id
                // The date and the view-more link stay hidden on every bind.
                binding.postingDate.visibility = View.GONE
                binding.viewMoreDescription.visibility = View.GONE
            }
        }

        class PricesViewHolder(val root: LinearLayout) : BaseViewHolder(root) {
            override fun bind(posting: BSREPosting) {
                // Holders are reused, so the old price lines are cleared before new ones are
                // added; without this they would pile up.
                root.removeAllViews()
                posting.priceOperationTypes.orEmpty().forEach { operation ->
                    operation.prices.orEmpty().forEach { price ->
                        root.addView(TextView(root.context).apply {
                            // One line per price of each operation; operation "Venta" with no
                            // formatted amount, currency "USD" and amount 100000 gives "Venta USD
                            // 100000", and without an operation type only the amount part is
                            // shown.
                            text = listOfNotNull(operation.operationType?.name,
                                price.formattedAmount ?: "${price.currency} ${price.amount}").joinToString(" ")
                        })
                    }
                }
            }
        }

        class FeaturesViewHolder(val adapter: PostingDetailAdapter, val root: LinearLayout) : BaseViewHolder(root) {
            override fun bind(posting: BSREPosting) {
                // The views are cleared for the same reuse reason as the prices; inflate with
                // attach true adds each row to root.
                root.removeAllViews()
                (adapter.categories ?: posting.features).orEmpty().forEach { feature ->
                    val row = RoomsItem.inflate(LayoutInflater.from(root.context), root, true)
                    // When the feature type has no name its id is shown instead.
                    row.labelText.text = feature.featureType.name ?: feature.featureType.id
                    row.valueText.text = feature.value
                    row.detailText.visibility = View.GONE
                }
            }
        }

        class AddressViewHolder(val binding: MapAddress) : BaseViewHolder(binding.root) {
            override fun bind(posting: BSREPosting) {
                // A null or blank address is shown as "-".
                binding.addressText.text = if (posting.address.isNullOrBlank()) "-" else posting.address
            }
        }

        /**
         * The contact row: "view data" asks the host for the contact, and the question box sends
         * the question as a lead (its result goes to SwitchingObserver kind 9).
         */
        class QuestionViewHolder(val adapter: PostingDetailAdapter, binding: LinearContainerBinding) :
            BaseViewHolder(binding.root) {
            val root = binding.root as LinearLayout
            val fbAnalytics: AnalyticsTracker? = adapter.fbAnalytics
            val fragmentManager: FragmentManager = adapter.fragmentManager
            val postingId = adapter.postingId
            /**
             * Read from preferences on every access; "" when no user id is stored.
             */
            val userId: String get() = adapter.sharedPreferences.getString("user_id", "") ?: ""
            val categoryListing = adapter.categoryListing
            val siteSection = adapter.siteSection
            val siteSubsection = adapter.contactType
            val postingPosition = adapter.postingPosition
            val postingType = adapter.postingType
            val sourceTypes = adapter.sourceTypes
            val operationType = adapter.operationType
            val postingLevel = adapter.postingLevel
            val isLogged = adapter.isLogged
            val contactLabel: String = adapter.context.getString(R.string.contact_view_data)
            val questionLabel = "Pregunta"
            /**
             * These three views are built in code and added to the row in init, in the order
             * view-data, question box, send.
             */
            private val viewData = Button(root.context).apply { text = contactLabel }
            private val question = EditText(root.context)
            private val send = Button(root.context).apply { text = questionLabel }

            init {
                root.orientation = LinearLayout.VERTICAL
                root.addView(viewData)
                root.addView(question)
                root.addView(send)
                // The adapter's listener decides what viewing the contact data does.
                viewData.setOnClickListener { adapter.listener.onContactRequested() }
                send.setOnClickListener { sendQuestion() }
            }

            override fun bind(posting: BSREPosting) {
                // Once the posting is marked contacted the button reads the contacted text instead
                // of the view-data label.
                viewData.text = if (adapter.isContacted)
                    adapter.context.getString(R.string.listing_contacted) else contactLabel
            }

            /** The e-mail is taken as the detail's onContactRequested takes it: the form's, the user's, else the prompt's. */
            private fun sendQuestion() {
                // A blank or all-space question is dropped without any message.
                val text = question.text.toString().trim()
                if (text.isEmpty()) return
                val contact = adapter.viewModelContact
                // The form's e-mail wins when non-empty; otherwise the signed-in user's e-mail;
                // null when neither exists.
                val email = contact.email.value.takeUnless { it.isNullOrEmpty() }
                    ?: contact.repository.authRepository.takeIf { it.isLoggedIn() }?.getEmail()
                // With an e-mail in hand the question is sent at once and no prompt appears.
                if (!email.isNullOrEmpty()) return sendQuestion(text, email)
                // Otherwise a prompt asks for the e-mail, and its submit sends the same text,
                // turning a null e-mail into "".
                EmailPromptFragment().apply {
                    arguments = bundleOf("posting_id" to postingId, "title" to contactLabel, "screen_name" to "Aviso", "type_ad" to categoryListing)
                    listener = object : EmailPromptFragment.EmailListener {
                        override fun submit(email: String?) = sendQuestion(text, email.orEmpty())
                    }
                }.show(fragmentManager, "dialog")
            }

            private fun sendQuestion(text: String, email: String) {
                val prefs = adapter.sharedPreferences
                // The question goes out as a contact request whose message carries the "Pregunta:
                // " prefix; name and phone come from preferences and are "" when not stored.
                val request = ContactRequest(
                    email,
                    "Pregunta: $text",
                    prefs.getString("first_name", "") ?: "",
                    prefs.getString("phone", "") ?: "",
                    false
                )
                // The result is observed for as long as the adapter's lifecycle owner lives.
                adapter.viewModelContact.sendContactRequest(postingId, request)
                    .observe(adapter.lifecycleOwner, SwitchingObserver(this, "Aviso"))
                // The box is cleared right after sending, before any answer arrives.
                question.text = null
            }
        }
    }

    companion object {
        /**
         * These values are both the section order used by refresh and the view types.
         */
        const val DESCRIPTION = 0
        const val PRICES = 1
        const val FEATURES = 2
        const val ADDRESS = 3
        const val VIEWERS = 4
        const val CONTACT = 5
    }
}

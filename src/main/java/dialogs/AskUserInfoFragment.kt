/*
 * Runs a dialog for contacting a listing by phone: it lists the posting's phone options or, when
 * no contact details are stored, first shows a form for email, name and phone with two consent
 * checkboxes. onCreateView reads the posting fields from the arguments and has to run before
 * onActivityCreated, which builds the view models and adapter, hides the form, and then either
 * requests options from the server or goes straight to sendLeadOrShowForm. That method either
 * reveals the form or saves the typed details and hands off to trackAndLoadLeads.
 * trackAndLoadLeads switches back to the list, logs a contact event and sends a call lead, whose
 * response a ResponseObserver handles. hasStoredContact and the shared ContactFormState choose the
 * branch, and onStop reports a finished lead to MainActivity.
 */
package dialogs

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import app.di.AnalyticsScreen

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.elriren.realestate.MainActivity
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.common.vo.LeadType
import com.elriren.realestate.common.vo.REUrlHelper

import base.BaseDialogFragment
import ic.ItemAdapter
import app.nav.hasTelephony
import app.nav.isLoggedIn
import app.nav.trackContactEvent
import state.ContactFormState
import app.observers.CredentialsProvider
import app.ui.listeners.ClickDispatcher
import viewmodels.ContactInfoViewModel
import analytics.events.AnalyticsTracker
import analytics.events.ContactAction
import analytics.events.ContactEvent
import analytics.events.PostingSource
import app.network.result.ContactOptionsObserver
import app.network.result.ResponseObserver

import javax.inject.Inject

class AskUserInfoFragment : BaseDialogFragment(), ItemAdapter.ItemSelectionListener, AnalyticsScreen {

    companion object {
        /**
         * Short alias for the Toast duration, used by every toast in this dialog.
         */
        const val TOAST_SHORT = Toast.LENGTH_SHORT
    }

    lateinit var customLoading: ImageView
    /**
     * Phone options shown in the list; onCreateView sets it to an empty list when the arguments
     * carry none, so after that it is never null unless bindContactInfo copies a null value.
     */
    var options: List<String>? = null
    /**
     * True once an email is known, read from the view model in onActivityCreated or set after the
     * form's details are saved; while false, the form and consent texts are shown.
     */
    var hasStoredContact: Boolean = false

    var callback: ActionListener? = null

    var postingType: String? = null
    /**
     * Assigned in onCreateView, with an empty string when the argument is absent; reading it
     * before then throws.
     */
    lateinit var postingId: String
    var position: String? = null

    var level: String? = null

    var siteSection: String? = null

    var leadType: String? = null

    /**
     * Filled only for a logged-in user and sent as the customer id of the contact event.
     */
    var userEmail: String? = null
    var categoryListing: String? = null

    var operationType: String? = null

    /**
     * Gate for onPhoneSelected: while false, a tapped number does nothing and the dialog stays
     * open.
     */
    var callEnabled = true

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: AskUserInfoViewModel

    @Inject
    lateinit var fbAnalytics: AnalyticsTracker

    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var credentialsProvider: CredentialsProvider

    @Inject
    lateinit var urlHelper: REUrlHelper

    lateinit var binding: View

    lateinit var contactInfoViewModel: ContactInfoViewModel

    // The names its send and answer handlers read.
    var listener: ActionListener?
        get() = callback
        set(value) {
            callback = value
        }
    /**
     * Delegates to the app.nav helper on each read, so the value reflects the device at the time
     * of the call.
     */
    val hasTelephony: Boolean get() = hasTelephony()

    fun analyticsContact(): AnalyticsTracker = fbAnalytics

    /** The contact info's link, set with its call options (SwitchingObserver kind 4). */
    var url: String? = null

    fun bindContactInfo(adapter: ItemAdapter) {
        // Takes the options from the contact-info LiveData's current value only, so it yields null
        // if nothing has been loaded yet.
        options = contactInfoViewModel.contactInfo.value?.options
    }

    /**
     * Feeds the current options to a fresh observer directly, without waiting for the LiveData to
     * emit.
     */
    fun showContactOptions(adapter: ItemAdapter) = ContactOptionsObserver(this, adapter).onChanged(options)

    interface ActionListener {

    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in, without placing the call; devices
     * without telephony get an error toast instead, and in both cases the dialog closes.
     */
    override fun onPhoneSelected(itemSelected: String) {
        if (callEnabled) {
            if (hasTelephony()) {
                val activate = Intent(Intent.ACTION_DIAL)
                activate.data = Uri.parse("tel:$itemSelected")
                startActivity(activate)
            } else {
                Toast.makeText(
                    requireContext(),
                    R.string.call_error_message,
                    TOAST_SHORT
                ).show()
            }
            dialog?.dismiss()
        }

    }

    fun sendLeadOrShowForm(
        adapter: ItemAdapter
    ) {
        // Three cases: details stored go straight to the lead; an all-empty form is shown and the
        // method returns; any filled field, for example only the phone, is saved as the stored
        // contact.
        if (!hasStoredContact) {
            // No contact data known yet: show the form asking the user for it
            if (ContactFormState.email == "" && ContactFormState.name == ""
                && ContactFormState.phone == ""
            ) {
                binding.findViewById<RecyclerView>(R.id.recycler).visibility =
                    View.GONE
                binding.findViewById<TextView>(R.id.ask_user_info_subtitle).visibility =
                    View.VISIBLE
                binding.findViewById<EditText>(R.id.askUserInfoInputEmail).visibility =
                    View.VISIBLE
                binding.findViewById<EditText>(R.id.askUserInfoInputName).visibility =
                    View.VISIBLE
                binding.findViewById<EditText>(R.id.askUserInfoInputPhone).visibility =
                    View.VISIBLE
                binding.findViewById<Button>(R.id.askUserInfoBtnSend).visibility =
                    View.VISIBLE
                binding.findViewById<CheckBox>(R.id.checkBoxInfo).visibility = View.VISIBLE
                binding.findViewById<CheckBox>(R.id.checkBoxTyC).visibility = View.VISIBLE
                binding.findViewById<TextView>(R.id.infoTextView).visibility = View.VISIBLE
                binding.findViewById<TextView>(R.id.TyCTextView).visibility = View.VISIBLE
                binding.findViewById<TextView>(R.id.TyCTextView1).visibility = View.GONE

                // The form's send button gets its click handler here, so a tap can come back
                // through this fragment with the same adapter.
                binding.findViewById<Button>(R.id.askUserInfoBtnSend).setOnClickListener(
                    DispatchingClickListener(
                        this,
                        adapter
                    )
                )
                return
            } else {
                // Marking the contact as stored after saving keeps later calls from showing the
                // form again.
                viewModel.repository.saveUserInfo(
                    ContactFormState.name,
                    ContactFormState.email,
                    ContactFormState.phone
                )
                hasStoredContact = true
            }
        } else {
            Log.d(AskUserInfoFragment::class.java.simpleName, "Paso por else")
        }
        // Uses the view model's email rather than the form field, so the lead goes out with
        // whatever the repository now holds.
        trackAndLoadLeads(adapter, viewModel.email)
    }

    /**
     * With true, the button gets a no-op listener and the disabled background; with false, it gets
     * the orange background and sendLeadOrShowForm runs at once.
     */
    fun updateSendButton(enabled: Boolean, adapter: ItemAdapter) {
        if (enabled) {
            binding.findViewById<Button>(R.id.askUserInfoBtnSend).setOnClickListener(
                NoOpClickListener.INSTANCE
            )
            binding.findViewById<Button>(R.id.askUserInfoBtnSend).background =
                requireContext().getDrawable(R.drawable.btn_disabled)
        } else {

            binding.findViewById<Button>(R.id.askUserInfoBtnSend).background =
                requireContext().getDrawable(R.drawable.btn_orange_normal)
            sendLeadOrShowForm(adapter)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both view models come from the injected factory and are scoped to this fragment, so they
        // survive configuration changes only as long as the fragment does.
        viewModel = ViewModelProvider(
            this, viewModelFactory
        ).get(AskUserInfoViewModel::class.java)

        contactInfoViewModel = ViewModelProvider(
            this, viewModelFactory
        ).get(ContactInfoViewModel::class.java)

        val email = viewModel.email
        // Both null and "" count as no stored contact.
        hasStoredContact = !email.isNullOrEmpty()

        val adapter = ItemAdapter(this)
        binding.findViewById<RecyclerView>(R.id.recycler).adapter = adapter

        // The form starts hidden; sendLeadOrShowForm or setupTermsAndConditions reveal it later
        // when needed.
        binding.findViewById<Button>(R.id.askUserInfoBtnSend).visibility = View.GONE
        binding.findViewById<TextView>(R.id.ask_user_info_subtitle).visibility = View.GONE

        binding.findViewById<EditText>(R.id.askUserInfoInputPhone).visibility = View.GONE
        binding.findViewById<EditText>(R.id.askUserInfoInputEmail).visibility = View.GONE
        binding.findViewById<EditText>(R.id.askUserInfoInputName).visibility = View.GONE

        // Tied to viewLifecycleOwner, so updates stop once the dialog's view is destroyed.
        contactInfoViewModel.contactOptions.observe(
            viewLifecycleOwner,
            ContactOptionsObserver(this, adapter)
        )

        // Without options passed in, they are requested from the server first
        if (options.isNullOrEmpty()) {
            contactInfoViewModel.loadContactOptions(
                postingId, isLoggedIn()
            )
        } else {
            sendLeadOrShowForm(adapter)
            setupTermsAndConditions(adapter)
        }
    }

    fun trackAndLoadLeads(adapter: ItemAdapter, emailAdd: String?) {
        // An empty list means no way to call: the dialog is dismissed and an error toast is shown,
        // but the method still goes on to log the event and send the lead.
        if (options != null) {
            if (options!!.isEmpty()) {
                dismiss()
                Toast.makeText(
                    view?.context,
                    R.string.call_error_message,
                    TOAST_SHORT
                ).show()
            }
        }
        // Restores the list-only layout, hiding every form view that sendLeadOrShowForm or
        // setupTermsAndConditions may have shown.
        binding.findViewById<RecyclerView>(R.id.recycler).visibility = View.VISIBLE
        binding.findViewById<TextView>(R.id.ask_user_info_subtitle).visibility = View.GONE

        binding.findViewById<EditText>(R.id.askUserInfoInputEmail).visibility = View.GONE
        binding.findViewById<EditText>(R.id.askUserInfoInputName).visibility = View.GONE
        binding.findViewById<EditText>(R.id.askUserInfoInputPhone).visibility = View.GONE
        binding.findViewById<Button>(R.id.askUserInfoBtnSend).visibility = View.GONE
        binding.findViewById<CheckBox>(R.id.checkBoxInfo).visibility = View.GONE
        binding.findViewById<CheckBox>(R.id.checkBoxTyC).visibility = View.GONE
        binding.findViewById<TextView>(R.id.infoTextView).visibility = View.GONE
        binding.findViewById<TextView>(R.id.TyCTextView).visibility = View.GONE
        binding.findViewById<TextView>(R.id.TyCTextView1).visibility = View.GONE

        // Missing optional fields are sent as empty strings, and the action is always logged as a
        // logged-in call.
        trackContactEvent(
            ContactEvent::class.java,
            tracker = fbAnalytics,
            postingID = postingId,
            customerId = userEmail ?: "",
            postType = postingType ?: "",
            portal = "App",
            cardPosition = position ?: "",
            postLevel = level ?: "",
            siteSection = siteSection ?: "",
            contactAction = ContactAction.CALL_LOGGED.type,
            categoryListing = categoryListing ?: "",
            operationType = operationType ?: ""
        )

        // The lead is sent as a call lead, and the returned LiveData is observed only while the
        // view exists; emailAdd falls back to "" for the observer.
        viewModel.repository.sendLead(
            postingId,
            LeadType.FOR_CALL,
            viewModel.email
        ).observe(viewLifecycleOwner, ResponseObserver(this, adapter, emailAdd ?: ""))
    }

    fun setupTermsAndConditions(
        adapter: ItemAdapter
    ) {
        // Does nothing when a contact is stored, since the form and its consent texts are never
        // shown then.
        if (!hasStoredContact) {
            // Passing true here leaves the send button inert with the disabled look until a
            // checkbox listener changes it.
            updateSendButton(true, adapter)
            val terms1 =
                SpannableStringBuilder("${getString(R.string.ask_user_info_tyc_1)} ")
            terms1.append(getString(R.string.ask_user_info_tyc_2))

            // The span runs from the builder's length minus the appended part's length to the end,
            // so it covers exactly that part. For example, a 10-char first part plus a space and a
            // 5-char second part gives length 16 and span 11 to 16.
            terms1.setSpan(
                PrivacyLinkSpan(this),
                terms1.length - getString(R.string.ask_user_info_tyc_2).length,
                terms1.length,
                0
            )
            terms1.append(' ')
            terms1.append(getString(R.string.ask_user_info_tyc_3))
            terms1.append(' ')
            terms1.append(getString(R.string.ask_user_info_tyc_4))

            // The same end-of-builder rule marks only the last appended part, here the help link
            // text.
            terms1.setSpan(
                HelpLinkSpan(this),
                terms1.length - getString(R.string.ask_user_info_tyc_4).length,
                terms1.length,
                0
            )
            // LinkMovementMethod is what makes the clickable spans respond to taps; without it the
            // links render but do nothing.
            binding.findViewById<TextView>(R.id.TyCTextView).movementMethod =
                LinkMovementMethod.getInstance()
            binding.findViewById<TextView>(R.id.TyCTextView).setText(
                terms1,
                TextView.BufferType.SPANNABLE
            )
            binding.findViewById<TextView>(R.id.TyCTextView).visibility = View.VISIBLE

            val t = SpannableStringBuilder("${getString(R.string.ask_user_info_usage_1)} ")

            t.append(getString(R.string.ask_user_info_usage_2))

            t.setSpan(
                TermsLinkSpan(this),
                t.length - getString(R.string.ask_user_info_usage_2).length,
                t.length,
                0
            )

            binding.findViewById<TextView>(R.id.infoTextView).movementMethod =
                LinkMovementMethod.getInstance()
            binding.findViewById<TextView>(R.id.infoTextView).setText(
                t,
                TextView.BufferType.SPANNABLE
            )
            binding.findViewById<TextView>(R.id.infoTextView).visibility = View.VISIBLE

            // Replaces whatever listener the button had, so the send action depends on what the
            // checkbox listeners set later.
            binding.findViewById<Button>(R.id.askUserInfoBtnSend).setOnClickListener(
                SelectionClickListener.FIRST_LISTENER
            )

            binding.findViewById<CheckBox>(R.id.checkBoxInfo).visibility = View.VISIBLE
            // The trailing 0 and 1 tell the shared listener class which of the two checkboxes
            // changed.
            binding.findViewById<CheckBox>(R.id.checkBoxInfo).setOnCheckedChangeListener(
                CheckBoxCheckedListener(this, adapter, 0)
            )

            binding.findViewById<CheckBox>(R.id.checkBoxTyC).visibility = View.VISIBLE
            binding.findViewById<CheckBox>(R.id.checkBoxTyC).setOnCheckedChangeListener(
                CheckBoxCheckedListener(
                    this,
                    adapter,
                    1
                )
            )
        }
    }

    /**
     * Whitespace-only input counts as empty: "  " trims to "" and fails, showing the error view,
     * the error background and moving focus there; valid input resets both.
     */
    fun validateField(input: EditText, errorView: TextView): Boolean {
        if (input.text.toString().trim().isEmpty()) {
            errorView.visibility = View.VISIBLE
            input.background =
                requireContext().getDrawable(R.drawable.ask_user_info_custom_input_error)
            input.requestFocus()
            return false
        }
        input.background = requireContext().getDrawable(R.drawable.ask_user_info_custom_input)
        errorView.visibility = View.GONE
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val dialogView: View = inflater.inflate(R.layout.dialog_ask_user_info, container, false)
        binding = dialogView
        // The transparent window lets the layout's own background shape show. requestFeature only
        // takes effect before the window content is set, which is why it is called here at view
        // creation.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)


        val arg = arguments?.getStringArrayList("options")
        // A missing list becomes empty rather than null, which is what makes onActivityCreated ask
        // the server for options.
        options = arg ?: emptyList()

        postingId = arguments?.getString("posting_id") ?: ""
        // Resolved at view creation, so a login during the dialog's lifetime does not change it.
        userEmail =
            if (isLoggedIn()) credentialsProvider.getUserEmail() else ""
        postingType = arguments?.getString("posting_type") ?: ""
        sharedPreferences.getString(
            "Source",
            PostingSource.APP.sourceType

        )
        position = arguments?.getString("posting_position") ?: ""
        level = arguments?.getString("posting_level") ?: ""
        siteSection = arguments?.getString("site_section") ?: ""
        leadType = arguments?.getString("lead_type") ?: ""
        categoryListing = arguments?.getString("category_listing") ?: ""
        operationType = arguments?.getString("operation_type") ?: ""

        var title = arguments?.getString("title") ?: ""

        binding.findViewById<ProgressBar>(R.id.progressBar)

        // The GIF spinner is loaded into this image by Glide with a cross-fade.
        customLoading = binding.findViewById(R.id.customProgressBar)

        Glide.with(this).asGif()
            .load(R.drawable.custom_spinner)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(customLoading)

        // A blank or missing title falls back to the generic call string, and the send button
        // copies whichever text results.
        binding.findViewById<TextView>(R.id.ask_user_info_title).text = if (title.isNotBlank()) {
            title
        } else {
            getString(R.string.listing_call)
        }
        binding.findViewById<Button>(R.id.askUserInfoBtnSend)
            .text = binding.findViewById<TextView>(R.id.ask_user_info_title).text
        // Closing goes through ClickDispatcher with this fragment.
        binding.findViewById<ImageButton>(R.id.ask_user_info_close).setOnClickListener(
            ClickDispatcher(this)
        )
        return binding
    }

    override fun onStop() {
        super.onStop()
        // A lead status of 1 is cleared before notifying, so a later stop does not report the same
        // lead twice; only a MainActivity host is told.
        if (viewModel.repository.getLeadStatus() == 1) {
            viewModel.repository.clearLeadStatus()
            val currentActivity = activity
            if (currentActivity is MainActivity) {
                currentActivity.onLeadCompleted()
            }
        }
    }
}

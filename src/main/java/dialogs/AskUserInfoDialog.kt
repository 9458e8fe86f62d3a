/*
 * Collects the user's email and consent for a WhatsApp contact on a posting, then sends a lead for
 * it. onCreateView reads the posting data from the arguments, builds the terms and usage texts
 * with clickable links, and ties the send button to two checkboxes. onActivityCreated then either
 * loads the contact info or, when a number was already given, goes straight to
 * updateEmailVisibility. That step sends the lead at once with a stored email, or reveals the form
 * so the send button can validate the typed email and call sendLead. onResume asks MainActivity to
 * refresh after the repository reports state 1.
 */
package dialogs

import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.di.AnalyticsScreen
import app.network.result.SwitchingObserver
import app.nav.FragmentUtils
import app.observers.CredentialsProvider
import app.observers.ObserverDispatcher
import analytics.events.AnalyticsTracker
import analytics.events.ContactAction
import analytics.events.ContactEvent
import analytics.events.PostingSource
import base.BaseDialogFragment
import com.elriren.realestate.MainActivity
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.common.vo.LeadType
import com.elriren.realestate.common.vo.REUrlHelper
import viewmodels.ContactInfoViewModel
import javax.inject.Inject

class AskUserInfoDialog : BaseDialogFragment(), AnalyticsScreen {
    /**
     * The logged-in user's email from the credentials provider, or empty when not logged in; it
     * goes into the analytics event, not into the lead.
     */
    private var userEmail: String? = null
    var postingType: String? = null
    var postingPosition: String? = null
    var postingLevel: String? = null
    var siteSection: String? = null
    private var leadType: String? = null
    var categoryListing: String? = null
    var operationType: String? = null

    @Inject
    lateinit var fbAnalytics: AnalyticsTracker

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var credentialsProvider: CredentialsProvider

    @Inject
    lateinit var urlHelper: REUrlHelper

    @JvmField
    var listener: Listener? = null
    /**
     * The inflated root view, not a generated binding; setting its visibility shows or hides the
     * whole form at once.
     */
    lateinit var binding: View
    /**
     * Scoped to this fragment in onCreateView; its repository gives the stored email, sends the
     * lead and holds the state that onResume checks.
     */
    internal lateinit var viewModel: ViewModelWithRepository

    internal lateinit var contactInfoViewModel: ContactInfoViewModel

    var url = ""
    /**
     * Set from the posting_id argument in onCreateView, empty if missing; onActivityCreated and
     * sendLead read it, so they must run after onCreateView.
     */
    lateinit var postingId: String
    /**
     * Comes from EXTRA_NUMBER; null or empty makes onActivityCreated fetch the contact info
     * instead of going straight to the email check.
     */
    var number: String? = null

    /** The WhatsApp number: the one given, or the one found in the contact info. */
    var whatsappNumber: String?
        get() = number
        set(value) {
            number = value
        }
    val phoneNumber: String? get() = number
    /**
     * Read from preferences on every access, falling back to the APP source when no Source value
     * is stored.
     */
    val sourceType: String? get() = sharedPreferences.getString("Source", PostingSource.APP.sourceType)
    var screenName: String? = null
    var secondLead: String? = null

    /** Goes on once the contact info has given the number: the email check, then the lead. */
    fun showContactInfo() = updateEmailVisibility()

    /**
     * With no stored email (null counts as empty) the form is shown and waits for the send button;
     * with a stored email the form stays hidden and the lead is sent with it right away, so the
     * user never types it.
     */
    fun updateEmailVisibility() {
        val email = viewModel.repository.getEmail() ?: ""
        val hasEmail = email.isNotEmpty()
        if (!hasEmail) {
            binding.visibility = View.VISIBLE
        } else {
            binding.visibility = View.GONE
            sendLead(viewModel.repository.getEmail() ?: "")
        }
    }

    // true shows the button as disabled and ignores its clicks
    fun setSendButtonEnabled(isEnabled: Boolean) {
        if (isEnabled) {
            binding.findViewById<Button>(R.id.askUserInfoBtnSend)
                .setOnClickListener(View.OnClickListener { })
            binding.findViewById<Button>(R.id.askUserInfoBtnSend)
                .setBackground(requireContext().getDrawable(R.drawable.btn_disabled))
        } else {
            // Active branch: a click validates the field and, only if that passes, sends the lead
            // with the trimmed text as the email.
            binding.findViewById<Button>(R.id.askUserInfoBtnSend)
                .setBackground(requireContext().getDrawable(R.drawable.btn_orange_normal))
            binding.findViewById<Button>(R.id.askUserInfoBtnSend)
                .setOnClickListener(View.OnClickListener {
                    if (validateEmail()) {
                        sendLead(getTrimmedText(binding.findViewById(R.id.askUserInfoInputEmail)).toString())
                    }
                })
        }
    }

    /**
     * Checks in order: empty text gives error_email, and text not matching Patterns.EMAIL_ADDRESS
     * gives error_valid_mail, e.g. "abc" with no @ sign. On either error it shows the message,
     * marks the field red, focuses it and returns false.
     */
    fun validateEmail(): Boolean {
        val emailEditText = binding.findViewById<EditText>(R.id.askUserInfoInputEmail)
        val emailText: CharSequence? = getTrimmedText(emailEditText)
        var errorResId: Int? = null

        if (emailText.isNullOrEmpty()) {
            errorResId = R.string.error_email
        } else if (!Patterns.EMAIL_ADDRESS.matcher(emailText).matches()) {
            errorResId = R.string.error_valid_mail
        }

        if (errorResId != null) {
            val emailInputError = binding.findViewById<TextView>(R.id.emailInputError)
            emailInputError.setText(errorResId)
            emailInputError.visibility = View.VISIBLE

            emailEditText.background =
                requireContext().getDrawable(R.drawable.ask_user_info_custom_input_error)

            emailEditText.requestFocus()
            return false
        } else {
            // The text is known to be non-empty here, so validateInputField only clears the error
            // look and returns true.
            return validateInputField(
                emailEditText,
                binding.findViewById<TextView>(R.id.emailInputError)
            )
        }
    }

    /**
     * The root is hidden first so nothing shows until the number is known and the email check has
     * run.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.visibility = View.GONE
        // Registered before loadContactInfo so the loaded status reaches this dialog through the
        // dispatcher; it is tied to the view lifecycle and stops with the view.
        contactInfoViewModel.status.observe(
            viewLifecycleOwner,
            ObserverDispatcher(this)
        )
        // number was filled from the arguments in onCreateView, which runs before this method.
        if (number.isNullOrEmpty()) {
            contactInfoViewModel.loadContactInfo(postingId, FragmentUtils.isLoggedIn(this))
        } else {
            updateEmailVisibility()
        }
    }

    /**
     * Logs the contact event first, then sends the lead; the email passed here goes to the lead
     * and to SwitchingObserver, while the event uses userEmail.
     */
    fun sendLead(email: String) {
        val contactAction = ContactAction.WHATSAPP_LOGGED.getType()

        // Every null posting field is passed as an empty string, and the origin is always "App"
        // with the WHATSAPP_LOGGED action.
        FragmentUtils.logEvent(
            this,
            ContactEvent::class.java,
            null,
            fbAnalytics,
            postingId,
            if (userEmail != null) userEmail!! else "",
            if (postingType != null) postingType!! else "",
            "App",
            if (postingPosition != null) postingPosition!! else "",
            if (postingLevel != null) postingLevel!! else "",
            if (siteSection != null) siteSection!! else "",
            contactAction,
            if (categoryListing != null) categoryListing!! else "",
            if (operationType != null) operationType!! else ""
        )

        val leadType = LeadType.FOR_WHATSAPP

        // The lead is always sent as FOR_WHATSAPP, and its result is observed for as long as the
        // view lives.
        viewModel.repository.sendLead(postingId, leadType, email)
            .observe(viewLifecycleOwner, SwitchingObserver(this, email))
    }

    /**
     * Only checks that the trimmed text is non-empty; on failure it shows the error view, marks
     * the field and focuses it, and on success it restores the normal background and hides the
     * error.
     */
    fun validateInputField(
        editText: EditText,
        errorTextView: TextView
    ): Boolean {
        if (editText.getText().toString().trim().isEmpty()) {
            errorTextView.setVisibility(View.VISIBLE)

            editText.setBackground(
                requireContext().getDrawable(R.drawable.ask_user_info_custom_input_error)
            )
            editText.requestFocus()
            return false
        } else {
            editText.setBackground(
                requireContext().getDrawable(R.drawable.ask_user_info_custom_input)
            )
            errorTextView.setVisibility(View.GONE)
            return true
        }
    }

    /**
     * Reads all arguments, builds the link texts and wires the checkboxes; it runs before
     * onActivityCreated, which relies on number and postingId being set here.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
                savedInstanceState: Bundle?
    ): View {
        binding = inflater.inflate(R.layout.dialog_ask_user_info, container, false)
        // Both view models come from the same injected factory and live as long as this fragment.
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(ViewModelWithRepository::class.java)
        contactInfoViewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(ContactInfoViewModel::class.java)
        if (getDialog() != null && getDialog()!!.getWindow() != null) {
            getDialog()!!.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        if (getDialog() != null && getDialog()!!.getWindow() != null) {
            getDialog()!!.getWindow()!!.requestFeature(Window.FEATURE_NO_TITLE)
        }
        // Each argument read gives an empty string when the bundle or the key is missing, so these
        // fields are never null after this point; e.g. a missing EXTRA_NUMBER leads to a
        // contact-info load.
        number =
            (if (arguments != null) arguments!!.getString("EXTRA_NUMBER") else "") ?: ""
        url =
            (if (arguments != null) arguments!!.getString("EXTRA_URL") else "") ?: ""
        postingId =
            (if (arguments != null) getArguments()!!.getString("posting_id") else "") ?: ""

        // When not logged in, userEmail is left empty rather than null, so the analytics event
        // gets an empty value.
        if (FragmentUtils.isLoggedIn(this)) {
            userEmail = credentialsProvider.getEmail()
        } else {
            userEmail = ""
        }

        postingType =
            (if (arguments != null) getArguments()!!.getString("posting_type") else "") ?: ""
        sharedPreferences.getString(
            "Source", PostingSource.APP
                .getSourceType()
        )
        postingPosition =
            (if (arguments != null) getArguments()!!.getString("posting_position") else "") ?: ""
        postingLevel =
            (if (arguments != null) getArguments()!!.getString("posting_level") else "") ?: ""
        siteSection =
            (if (arguments != null) getArguments()!!.getString("site_section") else "") ?: ""
        leadType =
            (if (arguments != null) getArguments()!!.getString("lead_type") else "") ?: ""
        categoryListing =
            (if (arguments != null) getArguments()!!.getString("category_listing") else "") ?: ""
        operationType =
            (if (arguments != null) getArguments()!!.getString("operation_type") else "") ?: ""

        binding.findViewById<ImageButton>(R.id.ask_user_info_close).setOnClickListener(
            View.OnClickListener { view: View? -> dismiss() })
        // Starts with the send button inactive; it becomes active only once both checkboxes are
        // checked.
        setSendButtonEnabled(true)
        // Configuración de los TextView con spannable y clicks
        // Texto de términos y condiciones
        val spannableText1 =
            SpannableStringBuilder(getString(R.string.ask_user_info_tyc_1))
        spannableText1.append(" ")
        spannableText1.append(getString(R.string.ask_user_info_tyc_2))

        // The span covers just the appended tyc_2 text: its start is the total length minus
        // tyc_2's length. E.g. with a tyc_1 of 10 characters and a tyc_2 of 8, the text is 19 long
        // and the link spans 11 to 19.
        spannableText1.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(urlHelper.firstUrl)))
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.setUnderlineText(true)
                    ds.setColor(Color.rgb(0, 121, 195))
                }
            },

            spannableText1.length - getString(R.string.ask_user_info_tyc_2).length,
            spannableText1.length,
            0
        )
        spannableText1.append(" ")
        spannableText1.append(getString(R.string.ask_user_info_tyc_3))
        spannableText1.append(" ")
        spannableText1.append(getString(R.string.ask_user_info_tyc_4))

        // The second link covers only tyc_4, measured after tyc_3 and tyc_4 are appended, so it
        // ends at the current end of the text.
        spannableText1.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(urlHelper.secondUrl)))
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.setUnderlineText(true)
                    ds.setColor(Color.rgb(0, 121, 195))
                }
            },
            spannableText1.length - getString(R.string.ask_user_info_tyc_4).length,
            spannableText1.length,
            0
        )

        // Configuración del TextView
        binding.findViewById<TextView>(R.id.TyCTextView)
            .setMovementMethod(LinkMovementMethod.getInstance())
        // The movement method set just above is what lets the ClickableSpans receive taps; without
        // it the links are drawn but do nothing.
        binding.findViewById<TextView>(R.id.TyCTextView)
            .setText(spannableText1, TextView.BufferType.SPANNABLE)
        binding.findViewById<TextView>(R.id.TyCTextView).visibility = View.VISIBLE

        // Texto sobre la finalidad
        val spannableText3 =
            SpannableStringBuilder(getString(R.string.ask_user_info_usage_1))
        spannableText3.append(" ")
        spannableText3.append(getString(R.string.ask_user_info_usage_2))

        // A single link over usage_2 only, opening URL_HELPER_POLITICS; unlike the terms links, it
        // is drawn without an underline.
        spannableText3.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(urlHelper.URL_HELPER_POLITICS)))
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.setUnderlineText(false)
                    ds.setColor(Color.rgb(0, 121, 195))
                }
            },
            spannableText3.length - getString(R.string.ask_user_info_usage_2).length,
            spannableText3.length,
            0
        )

        // Configuración del TextView
        binding.findViewById<TextView>(R.id.infoTextView)
            .setMovementMethod(LinkMovementMethod.getInstance())
        binding.findViewById<TextView>(R.id.infoTextView)
            .setText(spannableText3, TextView.BufferType.SPANNABLE)
        binding.findViewById<TextView>(R.id.infoTextView).visibility = View.VISIBLE

        // Configurar CheckBoxes
        val checkBoxInfo = binding.findViewById<CheckBox>(R.id.checkBoxInfo)
        checkBoxInfo.visibility = View.VISIBLE

        // Both listeners read both checkboxes, so the order of checking does not matter: false,
        // meaning active, is passed only when both are checked, and unchecking either one makes
        // the button inactive again.
        checkBoxInfo.setOnCheckedChangeListener(
            CompoundButton.OnCheckedChangeListener { compoundButton: CompoundButton?, b: Boolean ->
                setSendButtonEnabled(
                    !(binding.findViewById<CheckBox>(R.id.checkBoxInfo).isChecked &&
                        binding.findViewById<CheckBox>(R.id.checkBoxTyC).isChecked)
                )
            })

        var checkBoxTyC = binding.findViewById<CheckBox>(R.id.checkBoxTyC)
        checkBoxTyC.visibility = View.VISIBLE

        checkBoxTyC.setOnCheckedChangeListener(
            CompoundButton.OnCheckedChangeListener { compoundButton: CompoundButton?, b: Boolean ->
                setSendButtonEnabled(
                    !(binding.findViewById<CheckBox>(R.id.checkBoxInfo).isChecked &&
                        binding.findViewById<CheckBox>(R.id.checkBoxTyC).isChecked)
                )
            })

        setSendButtonEnabled(true)

        return binding
    }

    override fun onResume() {
        super.onResume()
        // State 1 is cleared before the refresh so the refresh happens once per change, and only
        // when the host is MainActivity.
        if (viewModel.repository.getState() == 1) {
            viewModel.repository.resetState()

            if (getActivity() is MainActivity) {
                (getActivity() as MainActivity).refresh()
            }
        }
    }

    interface Listener

    companion object {
        /**
         * Builds the arguments, creates the dialog and shows it with the tag "dialog"; it returns
         * nothing, so callers keep no reference to it.
         */
        fun newInstance(
            number: String?, postingId: String,
                    postingType: String?, postingPosition: String?, postingLevel: String?,
                    siteSection: String?, leadType: String?, categoryListing: String?,
                    operationType: String?, url: String?, fragmentManager: FragmentManager,
                    listener: Listener?
        ) {
            val args = Bundle()
            args.putString("EXTRA_NUMBER", number)
            args.putString("posting_id", postingId)
            args.putString("posting_type", postingType)
            args.putString("posting_position", postingPosition)
            args.putString("posting_level", postingLevel)
            args.putString("site_section", siteSection)
            args.putString("lead_type", leadType)
            args.putString("category_listing", categoryListing)
            args.putString("operation_type", operationType)
            args.putString("EXTRA_URL", url)

            val dialog = AskUserInfoDialog()

            // The listener is a plain field rather than an argument, so a dialog that the
            // framework recreates from its arguments comes back with a null listener.
            dialog.listener = listener
            dialog.setArguments(args)

            dialog.show(fragmentManager, "dialog")
        }

        const val DEFAULT_FLAGS = 0
    }
}

/** The terms links' host (LinkSpanFirstUrl, LinkSpanSecondUrl): the WhatsApp contact dialog. */
typealias ContactTermsFragment = AskUserInfoDialog

/*
 * Question form dialog: onCreateView builds the form, the linked terms and usage texts and two
 * consent checkboxes whose combined state decides, through setSubmitEnabled, whether submit
 * carries the submitting QuestionDialogClickListener or a no-op. onActivityCreated then gets the
 * activity-scoped PostingViewModel and a fragment-scoped ContactFormViewModel and observes both
 * results with QuestionsStateObserver. validateField and validateEmail mark bad input on the form,
 * and onResume clears a contact state of 1.
 */
package dialogs

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import analytics.events.AnalyticsTracker
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import base.BaseDialogFragment
import com.elriren.realestate.MainActivity
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.common.vo.REUrlHelper
import com.elriren.realestate.db.BSREPosting
import app.databinding.QuestionFormBinding
import app.di.AnalyticsScreen
import app.network.result.Resource
import app.network.result.SwitchingObserver
import metrics.ButtonMetric
import viewmodels.ContactFormViewModel
import viewmodels.PostingViewModel

/**
 * The string arguments are copied into the mutable properties below at construction; the
 * no-argument constructor gives them all empty strings.
 */
class QuestionsStateFragment(
    custom_firebase_screen: String,
    postiBsrE: BSREPosting?,
    postingIdAdater: String,
    userIdCustomAdater: String,
    categoryListingAdater: String,
    siteSectionAdater: String,
    leadTypeAdater: String,
    postingTypesAdater: String,
    sourceTypesAdater: String,
    postingPositionAdater: String,
    operationTypeAdater: String,
    postingLeveAdater: String,
    flag: Boolean
) : BaseDialogFragment(), AnalyticsScreen {

    /** The form the fragment manager recreates the dialog with after a rotation. */
    constructor() : this("", null, "", "", "", "", "", "", "", "", "", "", false)

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun getTheme(): Int = R.style.Theme_AppCompat_Light_Dialog_Alert

    /**
     * Both view models are assigned in onActivityCreated, which the lifecycle runs before onResume
     * reads viewModel; viewModelFactory must be set before then.
     */
    lateinit var viewModel: ContactFormViewModel
    lateinit var postingViewModel: PostingViewModel
    lateinit var binding: QuestionFormBinding
    var screenName: String = custom_firebase_screen
    var postingId: String = postingIdAdater
    var userId: String = userIdCustomAdater
    var categoryListing: String = categoryListingAdater
    var siteSection: String = siteSectionAdater
    var postingTypes: String = postingTypesAdater
    var sourceTypes: String = sourceTypesAdater
    var postingPosition: String = postingPositionAdater
    var operationType: String = operationTypeAdater
    var postingLeveAdater: String = postingLeveAdater
    lateinit var urlHelper: REUrlHelper
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var fbAnalytics: AnalyticsTracker
    lateinit var sharedPreferences: SharedPreferences

    // The names the question's result handler reads.
    val customFirebaseScreen: String get() = screenName
    val postingType: String get() = postingTypes
    val postingLevel: String get() = postingLeveAdater

    // The question event's names for the same values, in its order (QuestionDialogClickListener).
    val selectedResultsPosition: String get() = screenName
    val solTotalListings: String get() = userId
    val solResultsPageNumber: String get() = categoryListing
    val seoPathFrom: String get() = siteSection
    val optTest: String get() = postingTypes
    val contactMailText: String get() = sourceTypes
    val devModality: String get() = postingPosition
    val pageTypeReferer: String get() = operationType
    val sourceRequest: String get() = postingLeveAdater

    /** The answer to the question sent: success opens the confirmation, a failure the error panel. */
    fun onQuestionSent(result: Resource<*>?, question: String) =
        SwitchingObserver(this, ButtonMetric(question)).onChanged(result)

    @SuppressLint("SetTextI18n")
    override fun onActivityCreated(onCreateViewObject: Bundle?) {
        super.onActivityCreated(onCreateViewObject)
        // Scoped to the activity, so the same PostingViewModel instance is returned to anything
        // else asking that activity with this factory.
        postingViewModel =
            ViewModelProvider(requireActivity(), viewModelFactory).get(PostingViewModel::class.java)
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(ContactFormViewModel::class.java)

        // Safe calls: a null result LiveData is simply not observed. The two observers differ only
        // in their second argument, 0 for the posting result and 1 for the contact result.
        postingViewModel.postingResult?.observe(viewLifecycleOwner, QuestionsStateObserver(this, 0))

        viewModel.contactResult?.observe(viewLifecycleOwner, QuestionsStateObserver(this, 1))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_questions_state, container, false)
        // A transparent window background leaves the layout's own drawing visible, and
        // FEATURE_NO_TITLE drops the dialog title bar.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // Must follow the inflate because it uses binding; true here gives the disabled style with
        // a no-op listener.
        setSubmitEnabled(true)
        binding.extraSection.visibility = View.GONE

        val termsAndCondition = SpannableStringBuilder(getString(R.string.ask_user_info_tyc_1))
        termsAndCondition.append(' ')
        termsAndCondition.append(getString(R.string.ask_user_info_tyc_2))
        // Start and end are taken after the append, so the span covers exactly the appended text:
        // a 10-char first part, a space and a 6-char second part give length 17 and a span over 11
        // to 17.
        termsAndCondition.setSpan(
            LinkSpan(this),
            termsAndCondition.length - getString(R.string.ask_user_info_tyc_2).length,
            termsAndCondition.length,
            0
        )
        termsAndCondition.append(' ')
        termsAndCondition.append(getString(R.string.ask_user_info_tyc_3))
        termsAndCondition.append(' ')
        termsAndCondition.append(getString(R.string.ask_user_info_tyc_4))
        // Same arithmetic, covering only the fourth part; the third part between the two links
        // gets no span.
        termsAndCondition.setSpan(
            ExternalLinkSpan(this),
            termsAndCondition.length - getString(R.string.ask_user_info_tyc_4).length,
            termsAndCondition.length,
            0
        )
        // Without a link movement method the text view does not pass taps on to its clickable
        // spans.
        binding.termsText.movementMethod = LinkMovementMethod.getInstance()
        binding.termsText.setText(termsAndCondition, TextView.BufferType.SPANNABLE)
        binding.termsText.visibility = View.VISIBLE

        val usage = SpannableStringBuilder(getString(R.string.ask_user_info_usage_1))
        usage.append(' ')
        usage.append(getString(R.string.ask_user_info_usage_2))
        usage.setSpan(
            UrlClickableSpan(this),
            usage.length - getString(R.string.ask_user_info_usage_2).length,
            usage.length,
            0
        )
        binding.usageText.movementMethod = LinkMovementMethod.getInstance()
        binding.usageText.setText(usage, TextView.BufferType.SPANNABLE)
        binding.usageText.visibility = View.VISIBLE

        binding.termsCheckBox.visibility = View.VISIBLE
        // Each change recomputes from both boxes: only with both checked does
        // setSubmitEnabled(false) attach the submitting listener, and unchecking either restores
        // the no-op.
        binding.termsCheckBox.setOnCheckedChangeListener { _, isChecked ->
            val readOnDataPolicies = isChecked && binding.usageCheckBox.isChecked
            setSubmitEnabled(!readOnDataPolicies)
        }

        binding.usageCheckBox.visibility = View.VISIBLE
        // Mirrors the terms listener, so the order in which the boxes are ticked does not matter.
        binding.usageCheckBox.setOnCheckedChangeListener { _, isChecked ->
            val consent = isChecked && binding.termsCheckBox.isChecked
            setSubmitEnabled(!consent)
        }

        // Runs after both checkbox listeners are set; from then on each checkbox change recomputes
        // the button from both boxes.
        setSubmitEnabled(false)

        binding.cancelButton.setOnClickListener(QuestionDialogClickListener(this, 0))
        return binding.root
    }

    /**
     * Whitespace-only input counts as empty: "  " trims to "" and fails. A failure puts the error
     * text, error background and focus on this field; a success resets both, so a later passing
     * call clears an earlier error.
     */
    fun validateField(editText: EditText, errorText: TextView): Boolean {
        if (editText.text.toString().trim().isEmpty()) {
            errorText.visibility = View.VISIBLE
            editText.background =
                requireContext().getDrawable(R.drawable.ask_user_info_custom_input_error)
            editText.requestFocus()
            return false
        } else {
            editText.background = requireContext().getDrawable(R.drawable.ask_user_info_custom_input)
            errorText.visibility = View.GONE
            return true
        }
    }

    /**
     * Checks in order: empty gives error_email, a trimmed value failing Patterns.EMAIL_ADDRESS
     * gives error_valid_mail (for example "a@b", with no dot after the @), otherwise validateField
     * resets the style and returns true because the value is non-empty.
     */
    fun validateEmail(): Boolean {
        val errorMessage = when {
            binding.questionInfoInputEmail.text.toString().trim().isEmpty() -> R.string.error_email
            !Patterns.EMAIL_ADDRESS.matcher(binding.questionInfoInputEmail.text.toString().trim()).matches() -> R.string.error_valid_mail
            else -> null
        }
        return if (errorMessage != null) {
            binding.emailInputError.setText(errorMessage)
            binding.emailInputError.visibility = View.VISIBLE
            binding.questionInfoInputEmail.background =
                requireContext().getDrawable(R.drawable.ask_user_info_custom_input_error)
            binding.questionInfoInputEmail.requestFocus()
            false
        } else {
            validateField(binding.questionInfoInputEmail, binding.emailInputError)
        }
    }

    // true shows the disabled style with a no-op listener; false makes the button submit
    fun setSubmitEnabled(enabled: Boolean) {
        // Each call replaces the button's previous listener, so only the listener of the latest
        // state stays active.
        if (enabled) {
            binding.submitButton.setOnClickListener(NoOpClickListener.INSTANCE)
            binding.submitButton.background = requireContext().getDrawable(R.drawable.btn_disabled)
        } else {
            binding.submitButton.setOnClickListener(QuestionDialogClickListener(this, 1))
            binding.submitButton.background =
                requireContext().getDrawable(R.drawable.btn_orange_normal)
        }
    }

    override fun onResume() {
        super.onResume()
        // A state of 1 is cleared in the repository when the dialog resumes, and the UI is
        // refreshed only when the activity is a MainActivity; other states are left untouched.
        if (viewModel.getContactState() == 1) {
            viewModel.repository.clearState()
            (activity as? MainActivity)?.refreshUi()
        }
    }
}

/*
 * Runs a contact form for one posting. onCreateView inflates the binding, copies the navigation
 * arguments into fields and attaches text watchers that restyle each input and push its text into
 * the ContactFormViewModel. onActivityCreated runs after that view exists. It creates a
 * fragment-scoped form view model and an activity-scoped posting view model, passes the posting id
 * on, and attaches ContactFormObserver instances to the posting and result streams. The login
 * state decides which listeners are attached and whether stored ContactFormState values fill the
 * fields. validateEmail and validateMessage show or hide the error views on the binding and return
 * a validity flag to their callers.
 */
package com.elriren.realestate.listing.ui

import android.content.SharedPreferences
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import app.di.AnalyticsScreen

import app.nav.FragmentUtils
import app.nav.setOnTextChanged

import app.observers.CredentialsProvider

import app.databinding.ContactFormBinding

import app.listing.ui.ContactFormClickListener
import app.listing.ui.ContactFormFragmentArgs
import app.listing.ui.ContactFormObserver
import app.listing.ui.LinkClickSpan
import app.listing.ui.UrlClickableSpan

import analytics.events.AnalyticsTracker
import analytics.events.ContactAction
import analytics.events.PostingSource

import com.elriren.realestate.MainActivity
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.common.vo.REUrlHelper

import dialogs.AskUserInfoFragment

import base.BaseFragment

import state.ContactFormState

import viewmodels.ContactFormViewModel
import viewmodels.PostingViewModel

import javax.inject.Inject

class ContactFormFragment : BaseFragment(), AnalyticsScreen, AskUserInfoFragment.ActionListener {

	/**
	 * Assigned in onCreateView; every method that reads it must run after that.
	 */
	lateinit var binding: ContactFormBinding
	@Inject
	lateinit var viewModelFactory: ViewModelProvider.Factory
	@Inject
	lateinit var urlHelper: REUrlHelper
	@Inject
	lateinit var fbAnalytics: AnalyticsTracker
	@Inject
	lateinit var sharedPreferences: SharedPreferences
	@Inject
	lateinit var credentialsProvider: CredentialsProvider

	lateinit var viewModel: ContactFormViewModel
	/**
	 * Scoped to the activity, so other fragments of the same activity that ask the provider get
	 * this same instance.
	 */
	lateinit var postingViewModel: PostingViewModel

	/**
	 * Filled from the arguments in onCreateView; onActivityCreated reads the id into a local of
	 * the same name instead.
	 */
	var postingId: String = ""
	var postingType: String? = null
	var postingPosition: String? = null
	var postingLevel: String? = null
	var siteSection: String? = null
	var contactAction: String? = null
	var categoryListing: String? = null
	var operationType: String? = null
	/**
	 * From the arguments; a non-empty value starts the message empty, and the message watcher
	 * overwrites it with "" whenever the message becomes empty.
	 */
	var secondLead: String?= null
	var userEmail:String?=null
	var isSent:Boolean=false
	var titleText=""
	var bodyText=""
	/** Set when the email comes from the stored data and is shown locked. */
	var askEmail = false
	/** The advertiser's logo and name, handed on to the lead screens. */
	var publisherImageUrl: String? = null
	var publisherName: String? = null
	val analytics: AnalyticsTracker get() = fbAnalytics
	val preferences: SharedPreferences get() = sharedPreferences
	val contactType: String? get() = contactAction
	val askUserInfoListener: AskUserInfoFragment.ActionListener get() = actionListener

	/** A lead the backend refused: the message field shows why. */
	fun showContactError(message: EditText, email: String) = validateMessage(message, email)

	/**
	 * Defaults to this fragment, which implements the listener; askUserInfoListener returns
	 * whatever this currently holds.
	 */
	var actionListener: AskUserInfoFragment.ActionListener=this
	companion object {
		const val NO_REQUEST_CODE = 0
	}
	/**
	 * The emptiness check uses the trimmed field text, but the pattern is matched against the
	 * argument as given. With an empty field it returns true and hides the error layout without
	 * testing the argument. A field holding "ana@" returns false and leaves error_valid_mail
	 * visible.
	 */
	fun validateEmail(email : String) : Boolean {
		val emailLayout = binding.emailInputError
		val emailInput = binding.etxtEmail
		emailLayout.visibility=View.VISIBLE
		val enteredEmail = emailInput.text.toString().trim()
		if(enteredEmail.isNotEmpty()) {
			emailInput.background = requireContext().getDrawable(R.drawable.ask_user_info_custom_input_error)
			emailInput.requestFocus();
			if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
				binding.emailInputError.setText(R.string.error_valid_mail)
				return false
			}
		}
		binding.etxtEmail.setHintTextColor(requireContext().getColor(R.color.red_C60024))
		emailInput.background = requireContext().getDrawable(R.drawable.ask_user_info_custom_input)
		emailLayout.visibility = View.GONE
		return true
	}

	/**
	 * Returns true only when email is non-empty, passes validateEmail, and the trimmed message is
	 * not empty. Every other path returns false.
	 */
	fun validateMessage(message: EditText, email: String) : Boolean{
		var isValid=false
		val messageLayout = binding.msgInputError
		val enteredMessage = message.text.toString().trim()

		// An empty email skips validateEmail, so no email or message error view changes.
		if(email.isNotEmpty()){
			if(validateEmail(email)){
				when {
					enteredMessage.isEmpty() -> {
						binding.msgInputError.setText(R.string.contact_error_msj)
						isValid=false
						binding.etxtMsg.setHintTextColor(requireContext().getColor(R.color.red_C60024))

						messageLayout.visibility=View.VISIBLE
						message.background = requireContext().getDrawable(R.drawable.ask_user_info_custom_input_error)
						message.requestFocus()

					}
					else -> {
						binding.msgInputError.setText(R.string.advertiser_contact_message_failed)
						message.background = requireContext().getDrawable(R.drawable.ask_user_info_custom_input_error)
						messageLayout.visibility=View.VISIBLE

						isValid=true
					}
				}

			}
		} else {
			isValid = false
		}
		return isValid
	}



	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)

		// Runs after onCreateView, so binding is already set when the observers and listeners
		// below touch it.
		viewModel = ViewModelProvider(this, viewModelFactory)[ContactFormViewModel::class.java]
		postingViewModel =
			ViewModelProvider(requireActivity(), viewModelFactory)[PostingViewModel::class.java]
		val postingId = ContactFormFragmentArgs.fromBundle(arguments ?: Bundle()).postingId
		postingViewModel.setPostingId(postingId)
		// posting is nullable, so no observer is attached when it is null. Both observers are tied
		// to the view lifecycle and stop when the view is destroyed.
		postingViewModel.posting?.observe(viewLifecycleOwner,ContactFormObserver(this,0))

		viewModel.result
			?.observe(viewLifecycleOwner,ContactFormObserver(this,1))


		// Both branches attach the submit listener. Only logged-in users get the profile click,
		// and only logged-out users get the email-info click and the prefill.
		if (FragmentUtils.isLoggedIn(this)) {
			binding.userSection.visibility = View.VISIBLE
			binding.sendButton.setOnClickListener(ContactFormClickListener(this, ContactFormClickListener.ACTION_SUBMIT))
			binding.userSection.setOnClickListener(ContactFormClickListener(this, ContactFormClickListener.ACTION_PROFILE))

		} else {
			binding.userSection.visibility = View.GONE
			binding.sendButton.setOnClickListener(ContactFormClickListener(this, ContactFormClickListener.ACTION_SUBMIT))
			binding.txtEmailInfo.setOnClickListener(ContactFormClickListener(this, 5))
			// Prefills only when all three stored values are non-empty; if any one is empty, all
			// three fields are left untouched.
			if(ContactFormState.email !=""&&ContactFormState.name!=""&&ContactFormState.phone!="")
			{
				binding.etxtName.setText(ContactFormState.name)
				binding.etxtPhone.setText(ContactFormState.phone)
				binding.etxtEmail.setText(ContactFormState.email)
			}

		}

		// The final text is empty when secondLead is non-empty and the default message otherwise.
		binding.etxtMsg.setText(R.string.default_message)
		if(!secondLead.isNullOrEmpty())
		{
			binding.etxtMsg.setText("")
		}else
		{
			binding.etxtMsg.setText(R.string.default_message)

		}

	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {

		// attachToParent is false because the fragment framework adds the returned root to the
		// container itself.
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contact_form, container, false)

		binding.backButton.setOnClickListener(ContactFormClickListener(this,0))

		postingId  = ContactFormFragmentArgs.fromBundle(arguments ?: Bundle()).postingId
		postingType = ContactFormFragmentArgs.fromBundle(arguments ?: Bundle()).postingType
		postingPosition = ContactFormFragmentArgs.fromBundle(arguments ?: Bundle()).postingPosition
		postingLevel = ContactFormFragmentArgs.fromBundle(arguments ?: Bundle()).postingLevel
		siteSection = ContactFormFragmentArgs.fromBundle(arguments ?: Bundle()).siteSection
		// Fixed from the login state when the view is created and exposed through contactType.
		contactAction =
			if (FragmentUtils.isLoggedIn(this)) ContactAction.SEND_EMAIL_LOGGED.type
			else ContactAction.SEND_EMAIL_NOT_LOGGED.type

		categoryListing =
			ContactFormFragmentArgs.fromBundle(arguments ?: Bundle()).categoryListing
		operationType = ContactFormFragmentArgs.fromBundle(arguments ?: Bundle()).operationType
		// Logged-out users get "", so later code that checks it sees an empty address rather than
		// null.
		userEmail =if (FragmentUtils.isLoggedIn(this)) credentialsProvider.getEmail() else ""
		sharedPreferences.getString("Source", PostingSource.APP.sourceType)
		secondLead = ContactFormFragmentArgs.fromBundle(arguments ?: Bundle()).secondLead

		// Hiding the app bar also turns off fitsSystemWindows, so the root no longer pads itself
		// for the system bars.
		if(!ContactFormFragmentArgs.fromBundle(arguments ?: Bundle()).showAppBar) {
			binding.appBar.visibility = View.GONE
			binding.root.fitsSystemWindows = false
		}

		binding.emailButton.visibility=View.VISIBLE
		binding.phoneButton.visibility=View.VISIBLE
		binding.acceptTerms.visibility = View.GONE

		// The watcher reads viewModel, which is assigned in onActivityCreated, so it must not fire
		// before that. When secondLead is null, the first empty message shows no error but sets
		// secondLead to "", and each later empty message shows contact_error_msj.
		binding.etxtMsg.setOnTextChanged { message ->
			if(binding.etxtMsg.text.toString().isNotEmpty()) {
				binding.msgInputError.visibility = View.GONE
				binding.etxtMsg.background =
					requireContext().getDrawable(R.drawable.ask_user_info_custom_input)
				binding.msgInputLayout.isErrorEnabled = false
				binding.msgInputLayout.error = ""

			} else {
				if(secondLead?.isEmpty() == true) {
					binding.msgInputError.setText(R.string.contact_error_msj)
					binding.msgInputError.visibility = View.VISIBLE
					binding.etxtMsg.setHintTextColor(requireContext().getColor(R.color.red_C60024))
					binding.etxtMsg.background =
						requireContext().getDrawable(R.drawable.ask_user_info_custom_input_error)
				}
				secondLead=""

			}
			// Every change reaches the view model, whether or not it passes the checks above.
			viewModel.message.value=message
		}

		// Any non-empty text clears the name error and empty text shows it; the phone watcher
		// below follows the same pattern.
		binding.etxtName.setOnTextChanged { name ->
			if(binding.etxtName.text.toString().isNotEmpty()) {
				binding.nameInputError.visibility = View.GONE
				binding.etxtName.background =
					requireContext().getDrawable(R.drawable.ask_user_info_custom_input)
				binding.nameInputLayout.isErrorEnabled = false
				binding.nameInputLayout.error = ""

			} else {
				binding.nameInputError.visibility = View.VISIBLE
				binding.etxtName.setHintTextColor(requireContext().getColor(R.color.red_C60024))
				binding.etxtName.background =
					requireContext().getDrawable(R.drawable.ask_user_info_custom_input_error)
			}
			viewModel.name.value=name
		}

		binding.etxtPhone.setOnTextChanged { phone ->
			if(binding.etxtPhone.text.toString().isNotEmpty()) {
				binding.phoneInputError.visibility = View.GONE
				binding.etxtPhone.background =
					requireContext().getDrawable(R.drawable.ask_user_info_custom_input)
				binding.phoneInputLayout.isErrorEnabled = false
				binding.phoneInputLayout.error = ""

			} else {
				binding.phoneInputError.visibility = View.VISIBLE
				binding.etxtPhone.setHintTextColor(requireContext().getColor(R.color.red_C60024))
				binding.etxtPhone.background =
					requireContext().getDrawable(R.drawable.ask_user_info_custom_input_error)
			}
			viewModel.phone.value=phone
		}
		// Non-empty text goes through validateEmail. Empty text only turns the hint red and sets
		// error_email, without changing the error view's visibility.
		binding.etxtEmail.setOnTextChanged { email ->
			if(binding.etxtEmail.text.toString().isNotEmpty()){
				validateEmail(email)
			}else{
				binding.etxtEmail.setHintTextColor(requireContext().getColor(R.color.red_C60024))
				binding.emailInputError.setText(R.string.error_email)
			}
			viewModel.email.value=email
		}








		binding.phoneButton.setOnClickListener (ContactFormClickListener(this,1))

		binding.emailButton.setOnClickListener(ContactFormClickListener(this,2))

		binding.callButton.setOnClickListener(ContactFormClickListener(this,3))

		binding.checkboxAdvisor.setOnClickListener(ContactFormClickListener(this, ContactFormClickListener.ACTION_CHECKBOX_ADVISOR))
		binding.checkboxPersonal.setOnClickListener(ContactFormClickListener(this, ContactFormClickListener.ACTION_CHECKBOX_PERSONAL))

		// Each span starts at the current length minus the text just appended, so it covers only
		// that text. If part1 is 6 characters, "\n" makes 7, and a 10-character terms string spans
		// 7 to 17.
		val sb = SpannableStringBuilder(getString(R.string.contact_accept_part1))
				.apply {
					append("\n")
					append(getString(R.string.contact_accept_terms))
					setSpan(
							UrlClickableSpan(
									this@ContactFormFragment
							),
							length - getString(R.string.contact_accept_terms).length,
							length,
							0
					)
					append(' ')
					append(getString(R.string.contact_accept_policy))
					setSpan(
							LinkClickSpan(this@ContactFormFragment),
							length - getString(R.string.contact_accept_policy).length,
							length,
							0
					)
				}

		with(binding.acceptTerms) {
			// Without LinkMovementMethod the TextView does not pass taps to the clickable spans.
			movementMethod = LinkMovementMethod.getInstance()
			setText(sb, TextView.BufferType.SPANNABLE)
		}



		return binding.root
	}



	override fun onDestroyView() {
		super.onDestroyView()

		// A state of 1 means the form's progress may still be showing. When the host is not
		// MainActivity, the safe cast gives null and only the view model's progress is hidden.
		if (viewModel.getState() == 1) {
			viewModel.progress.hide()
			(activity as? MainActivity)?.hideProgress()
		}
	}
}

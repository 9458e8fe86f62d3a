/*
 * Builds the login form: onCreateView inflates the layout and picks which views show, based on the
 * fragment arguments, a saved preference and a build flag. It also wires live validation on the
 * email and password fields. Clicks go to LoginClickListener instances told apart by an integer
 * code, and the main action goes to LoginClickListener2; each receives this fragment so it can
 * read the injected members. viewModel is only set in onActivityCreated, after onCreateView has
 * returned.
 */
package com.elriren.realestate.onboarding.ui

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import analytics.events.AnalyticsTracker
import app.observers.CredentialsProvider
import base.BaseFragment
import config.AppConfig as BuildConfig
import com.elriren.realestate.adondevivir.R
import app.databinding.FormBaseBinding
import app.nav.FragmentUtils
import app.nav.setAnnotatedText
import app.nav.setErrorRes
import app.nav.setOnTextChanged
import javax.inject.Inject
import login.LoginArgs
import app.auction.LoginClickListener
import app.auction.LoginClickListener2
import app.auction.SocialLoginFragment
import activitylog.MyActivityViewModel
import app.di.AnalyticsScreen
import validation.EmailValidator
import viewmodels.LoginViewModel

class LoginFragment : BaseFragment(), AnalyticsScreen {

    companion object {
        const val NO_FLAGS = 0
    }

    lateinit var binding: FormBaseBinding
    lateinit var viewModel: LoginViewModel

    @Inject
    lateinit var loginRepository: AnalyticsTracker

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analyticsTracker: CredentialsProvider

    /** The names the login listeners read the analytics and the session under. */
    val fbAnalytics get() = loginRepository
    val credentialsProvider get() = analyticsTracker

    /**
     * Read in onCreateView, so injection has to be complete before the view is created; reading a
     * lateinit field earlier throws.
     */
    @Inject
    lateinit var sharedPreferences : SharedPreferences


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Assigned here rather than in onCreateView, so code reached while the view is being built
        // cannot read viewModel yet.
        viewModel = ViewModelProvider(this, viewModelFactory)[LoginViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val myActivityViewModel = ViewModelProvider(this, viewModelFactory)[MyActivityViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        var isDefaultValue = false
        // If a session already exists, navigation to finish_login is requested, but the view below
        // is still built and returned.
        if (FragmentUtils.isLoggedIn(this)) {
            NavHostFragment.findNavController(this).navigate(R.id.finish_login, null, null, null)
        }
        val serializedFilter = sharedPreferences?.getString("latest_serialized_filter", null)
        // A missing or blank saved filter sets isDefaultValue. That flag later shows
        // descriptionText, hides closeButton and is passed to the action listener.
        if (serializedFilter == null || serializedFilter.isBlank()) {
            isDefaultValue = true
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false)
        if (BuildConfig.SHOW_SESSION_SOCIAL_BUTTONS) {
            // The child fragment manager restores its own fragments, so the social buttons are
            // added only when the container is empty; this keeps a second copy from stacking on
            // top.
            if (childFragmentManager.findFragmentById(R.id.fragmentButtonsLogin) == null) {
                childFragmentManager.beginTransaction().add(R.id.fragmentButtonsLogin, SocialLoginFragment("Login")).commit()
            }
            binding.firstDivider.setVisibility(View.VISIBLE)
            binding.secondDivider.setVisibility(View.VISIBLE)
            binding.labelText.setVisibility(View.VISIBLE)
        }
        // The "title" argument defaults to an empty string when absent.
        val footerTitle = arguments?.let { bundle ->
            bundle.classLoader = LoginArgs::class.java.classLoader
            // A missing key gives an empty title, while a key present with a null value throws; a
            // null arguments bundle makes footerTitle null.
            val argTitle = if (bundle.containsKey("title")) {
                bundle.getString("title")
                    ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            LoginArgs(argTitle).title
        }
        // A null or blank title leaves the layout's own footer text in place.
        if (footerTitle != null && !footerTitle.isBlank()) {
            binding.footerText.setText(footerTitle)
        }
        val myActivityViewModel = ViewModelProvider(this, viewModelFactory)[MyActivityViewModel::class.java]
        // With a null footerTitle, equals returns false, so the default icon and title stay
        // visible.
        if (footerTitle.equals(
                getString(R.string.messages_title)
            )
        ) {
            binding.subtitleText.setVisibility(View.VISIBLE)
        binding.icon.setVisibility(View.GONE)
        binding.titleText.setVisibility(View.GONE)
    }
    binding.txtNotAccount.setAnnotatedText(R.string.login_no_account_register)
    binding.txtNotAccount.setOnClickListener(LoginClickListener(this, 0))
    binding.toggleButton.setOnClickListener(LoginClickListener(this, 1))
    binding.hintText.setOnClickListener(LoginClickListener(this, 2))
    // A null or blank email hides the group; the comparison with false treats a null text the same
    // as blank.
    if (binding.firstEditText.getText()?.let { sequence ->
                sequence.isBlank()
            } != false) {
        binding.group.setVisibility(View.GONE)
    }
    binding.firstEditText.setOnTextChanged { text ->
        binding.lytTxtEmail.setErrorRes(EmailValidator.validate(text))
        // The group shows only for a non-empty address that the validator accepts, meaning
        // validate returns null.
        binding.group.setVisibility(
            if (EmailValidator.validate(text) == null && text.isNotEmpty()) View.VISIBLE else View.GONE
        )
    }
    binding.secondEditText.setOnTextChanged { text ->
        val error = when {
            text.isEmpty() -> R.string.error_empty_password
            // For example, "abc12" gets the length error while "abc123" clears it.
            text.length < 6 -> R.string.error_length_password
            else -> null
        }
        binding.lytTxtPassword.setErrorRes(error)
    }
    // The flag is read once here, so a later change to the saved filter does not reach this
    // listener until the view is rebuilt.
    binding.actionButton.setOnClickListener(LoginClickListener2(this, isDefaultValue))
    binding.closeButton.setOnClickListener(LoginClickListener(this, 3))
    binding.descriptionText.setVisibility(
        if (isDefaultValue) View.VISIBLE else View.GONE
    )
    binding.closeButton.setVisibility(
        if (isDefaultValue) View.GONE else View.VISIBLE
    )
    binding.descriptionText.setOnClickListener(LoginClickListener(this, 4))
    return binding.root
}
}

/*
 * Shows the registration form: it checks email and password as the user types, hands its buttons
 * and links to RegisterFragmentClickListener instances told apart by index, and can embed a
 * social-login child fragment. onCreateView builds all of this from the binding. onActivityCreated
 * runs later and fetches the activity-scoped LoginViewModel, so that view model is not yet set
 * while the view is being built. The skip button gets the last filter string saved in
 * SharedPreferences, which may be null.
 */
package com.elriren.realestate.onboarding.ui

import app.di.AnalyticsScreen
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import app.databinding.FragmentRegisterBinding
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.common.vo.REUrlHelper
import config.AppConfig
import app.observers.CredentialsProvider
import components.RegisterFragmentClickListener
import app.auction.SocialLoginFragment
import app.crash.CrashReporter
import app.nav.setAnnotatedText
import app.nav.setErrorRes
import app.nav.setOnTextChanged
import javax.inject.Inject
import dialogs.DispatchingClickListener
import analytics.events.AnalyticsTracker
import viewmodels.LoginViewModel

class RegisterFragment : BaseFragment(), AnalyticsScreen {

  lateinit var binding: FragmentRegisterBinding

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  lateinit var credentialsProvider: CredentialsProvider

  lateinit var loginViewModel: LoginViewModel

  @Inject
  lateinit var urlHelper: REUrlHelper

  @Inject
  lateinit var sessionTracker: AnalyticsTracker

  /** The name SwitchingObserver logs the registration under. */
  val fbAnalytics get() = sessionTracker

  @Inject
  lateinit var sharedPreferences: SharedPreferences

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    loginViewModel = ViewModelProvider(requireActivity(), viewModelFactory)
        .get(LoginViewModel::class.java)
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    // Sets the crash-report key before the layout is inflated, so a crash during inflation is
    // already tagged with this screen.
    CrashReporter.getInstance().setCustomKey("Register", "Registro")
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_register, container, false)
    // Null when nothing was ever stored under this key; DispatchingClickListener gets the value
    // unchanged.
    val savedFilters : String? = sharedPreferences.getString("latest_serialized_filter", null)

    binding.txtTermsAndConditionsOfUse.setAnnotatedText(R.string.register_accept_terms)

    binding.txtNotAccount.setAnnotatedText(R.string.register_have_account)

    binding.btnClose.setOnClickListener(RegisterFragmentClickListener(this, 0))
    binding.etxtEmail.setOnTextChanged {
      // Picked on each change: empty text gives error_email, text such as "user@" that fails the
      // EMAIL_ADDRESS pattern gives error_valid_mail, and null clears the error once the address
      // matches.
      binding.lytTxtEmail.setErrorRes(when {
        it.isNullOrEmpty() -> R.string.error_email
        !Patterns.EMAIL_ADDRESS.matcher(it).matches() -> R.string.error_valid_mail
        else -> null
      })
    }
    binding.etxtPassword.setOnTextChanged {
      // "abc12" has five characters and gets error_length_password; six or more characters clear
      // the error, and no other password rule is checked.
      binding.lytTxtPassword.setErrorRes(when {
        it.isNullOrEmpty() -> R.string.error_empty_password
        it.length < 6 -> R.string.error_length_password
        else -> null
      })
    }
    // The indices follow on from close (0): register 1, terms 2, login link 3 and login layout 4,
    // each a separate listener instance.
    binding.btnRegister.setOnClickListener(RegisterFragmentClickListener(this, 1))
    binding.setTermsClickListener(RegisterFragmentClickListener(this, 2))
    binding.setLoginClickListener(RegisterFragmentClickListener(this, 3))
    binding.lytLogin.setOnClickListener(RegisterFragmentClickListener(this, 4))

    binding.btnSkip.setOnClickListener(DispatchingClickListener(this, savedFilters))

    // When this flag is off, the social block and the "or" dividers keep the visibility set in the
    // layout.
    if (AppConfig.SHOW_SESSION_SOCIAL_BUTTONS) {
      binding.lytSocialButtons.setVisibility(View.VISIBLE)
      // The child is added only when none exists, because after the fragment is recreated the
      // child FragmentManager brings back the earlier instance, and adding again would put a
      // second copy in the container.
      if (childFragmentManager.findFragmentById(R.id.fragmentButtonsLogin) == null) {
        childFragmentManager.beginTransaction()
            .add(R.id.fragmentButtonsLogin, SocialLoginFragment("Registro"))
            .commit()
      }
      binding.dividerStart.setVisibility(View.VISIBLE)
      binding.txtOr.setVisibility(View.VISIBLE)
      binding.dividerEnd.setVisibility(View.VISIBLE)
    }

    return binding.root
  }

  companion object {

    const val ZERO = 0
  }
}

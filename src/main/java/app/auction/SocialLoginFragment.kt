/*
 * Login screen offering Google and Facebook sign-in. onCreateView builds the Google client and the
 * Facebook callback manager, registers the Facebook callback, and wires the two buttons through
 * SocialLoginClickListener. The activity result returns to onActivityResult, which routes it by
 * request code either to the Google account parser or to the Facebook callback manager. Both paths
 * end in LoginViewModel.loginWithSocialNetwork, whose LiveData is observed by a SwitchingObserver
 * that holds the provider's account or login result.
 */
package app.auction

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import app.databinding.LoginButtonsBinding
import app.di.AnalyticsScreen
import app.nav.FragmentUtils
import app.network.result.SwitchingObserver
import app.observers.CredentialsProvider
import viewmodels.LoginViewModel
import analytics.events.AnalyticsTracker
import app.crash.CrashReporter
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.common.vo.LoginType

class SocialLoginFragment constructor(val screenName:String) : BaseFragment(), AnalyticsScreen {
    /**
     * The no-argument constructor supplies a default screen name, so the framework can recreate
     * the fragment.
     */
    constructor() : this("FromSocialLogin")

    lateinit var binding: LoginButtonsBinding

    lateinit var analytics: AnalyticsTracker

    lateinit var sessionManager: CredentialsProvider

    /** The names SwitchingObserver reads the analytics and the session under. */
    val fbAnalytics get() = analytics
    val credentialsProvider get() = sessionManager

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var sharedPreferences: SharedPreferences
    /**
     * True when no serialized filter is stored or the stored one is blank. It is computed in
     * onCreateView and holds its default until then.
     */
    var hasNoLatestFilter = true

    lateinit var viewModel: LoginViewModel

    lateinit var googleSignInClient: GoogleSignInClient

    lateinit var callbackManager: CallbackManager

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The key is set to GOOGLE before the request code is checked, so it is also set for
        // Facebook results.
        CrashReporter.getInstance().setCustomKey("LOGIN", "GOOGLE")
        if (requestCode == 1000) {
            try {
                val completedTask = GoogleSignIn.getSignedInAccountFromIntent(data)
                // getResult throws ApiException when sign-in failed. A null account or a missing
                // id token skips the backend login without any message.
                val account = completedTask.getResult(ApiException::class.java) as GoogleSignInAccount?
                account?.idToken?.let {
                    viewModel.loginWithSocialNetwork(it, LoginType.GOOGLE)
                        .observe(viewLifecycleOwner, SwitchingObserver(
                            this,
                            account
                        ))
                }
            } catch (ae: ApiException) {
                // Failures are only logged with their status code, and no login is attempted.
                Log.i("ERROR", "ERROR EN GOOGLE " + ae.statusCode + " " + ae.localizedMessage)
            }

        } else {
            // Facebook results are forwarded only when the code equals the SDK's callback request
            // code offset; any other code is ignored.
            if (requestCode == FacebookSdk.getCallbackRequestCodeOffset()) {
                callbackManager.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        CrashReporter.getInstance().setCustomKey("LOGIN", "Inicio")


        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_login_buttons,
            container,
            false
        )

        val latestFilter = sharedPreferences.getString(
            "latest_serialized_filter",
            null
        )
        // An empty or whitespace-only string counts as no filter, the same as a missing key.
        this.hasNoLatestFilter = latestFilter == null || latestFilter.isBlank()

        // Activity-scoped, so the same LoginViewModel instance is returned to every fragment of
        // this activity.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(LoginViewModel::class.java)

        // Sign-in options copied from the defaults, with the email and the server client id
        val signInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
            .requestEmail()
            .build()
        // The client and callbackManager must exist before the click listeners and
        // onActivityResult use them.
        googleSignInClient = GoogleSignIn.getClient(requireActivity(), signInOptions)
        callbackManager = CallbackManager.Factory.create()

        // When FragmentUtils.isLoggedIn reports false, any Facebook SDK session is logged out, so
        // the button starts signed out.
        if (!FragmentUtils.isLoggedIn(this)) {
            LoginManager.getInstance().logOut()
        }

       // Only the email permission is requested from Facebook.
       binding.facebookButton.setPermissions("email")
       val facebookButton = binding.facebookButton
       val manager = callbackManager
       val facebookCallback = object : FacebookCallback<LoginResult> {
           override fun onSuccess(loginResult: LoginResult) {
               CrashReporter.getInstance().setCustomKey("LOGIN", "Facebook")
               // The access token string is sent as the social-network credential, and observation
               // ends with the view lifecycle.
               viewModel.loginWithSocialNetwork(
                   loginResult.accessToken.token,
                   LoginType.FACEBOOK
               ).observe(viewLifecycleOwner, SwitchingObserver(this@SocialLoginFragment, loginResult))
           }

           override fun onCancel() {
           }

           override fun onError(exception: FacebookException) {
               Log.i("ERROR", "ERROR EN FACEBOOK " + exception.localizedMessage)
           }
       }
        // Registers the callback with the button's login manager and callback manager, under the
        // Facebook login request code that onActivityResult forwards.
        facebookButton.registerCallback(manager, facebookCallback)
        // registerButton starts Google sign-in and loginButton triggers the Facebook button,
        // following the codes handled in SocialLoginClickListener.
        binding.registerButton.setOnClickListener(SocialLoginClickListener(this, 0))
        binding.loginButton.setOnClickListener(SocialLoginClickListener(this, 1))

        return binding.root
    }
}

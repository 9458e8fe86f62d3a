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
import app.base.BaseFragment
import app.databinding.LoginButtonsBinding
import app.di.AnalyticsScreen
import app.nav.FragmentUtils
import app.network.result.SwitchingObserver
import app.observers.CredentialsProvider
import app.viewmodels.LoginViewModel
import analytics.events.AnalyticsTracker
import com.facebook.login.widget.LoginButton
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.common.vo.LoginType
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.Objects

/**
 * The no-argument constructor uses "FromSocialLogin" as the screen name, since Android recreates
 * fragments without arguments.
 */
class SocialLoginFragment constructor(val screenName:String) : BaseFragment(), AnalyticsScreen {
    constructor() : this("FromSocialLogin")

    lateinit var binding: LoginButtonsBinding

    lateinit var analytics: AnalyticsTracker

    lateinit var sessionManager: CredentialsProvider

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var sharedPreferences: SharedPreferences
    var hasNoLatestFilter = true

    lateinit var viewModel: LoginViewModel

    lateinit var googleSignInClient: GoogleSignInClient

    lateinit var callbackManager: r2.o_2

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        d8.c_2.a().b("LOGIN", "GOOGLE")
        // 1000 matches the request code SocialLoginClickListener uses for the Google intent; any
        // other code may belong to Facebook.
        if (requestCode == 1000) {
            try {
                val completedTask = o4.a_2.a(data)
                val account = completedTask.n(t4.a_2::class.java) as GoogleSignInAccount?
                account?.j?.let {
                    viewModel.loginWithSocialNetwork(it, LoginType.GOOGLE)
                        .f(j0(), SwitchingObserver(
                            this,
                            account
                        ))
                }
            } catch (ae: t4.a_2) {
                ae.toString()
            }

        } else {
            h3.f0_2.e()
            // Only the Facebook login request code is passed on to the callback manager.
            if (requestCode == r2.a0_2.j) {
                callbackManager.a(requestCode, resultCode, data)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        d8.c_2.a().b("LOGIN", "Inicio")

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
        // A missing or blank stored filter both count as having no latest filter.
        this.hasNoLatestFilter = latestFilter == null || latestFilter.isBlank()

        viewModel = ViewModelProvider(P0(), viewModelFactory).get(LoginViewModel::class.java)

        // Sign-in options copied from the defaults, with two added scopes and the server client id
        val defaultOptions = GoogleSignInOptions.x
        HashSet<Scope>()
        HashMap<Int, Any>()
        Objects.requireNonNull(defaultOptions, "null reference")
        // Copying into a new set lets scopes be added without changing defaultOptions.
        val scopes = HashSet(defaultOptions.i)
        val serverClientId = defaultOptions.n
        val account = defaultOptions.j
        scopes.add(GoogleSignInOptions.s)
        scopes.add(GoogleSignInOptions.t)
        com.google.android.gms.common.internal.f_2.f("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
        // Passes only when the defaults hold no server client id or the same one given below.
        com.google.android.gms.common.internal.f_2.b(
            serverClientId == null || serverClientId == "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com",
            "two different server client ids provided"
        )
        // When scope w is present, scope v is dropped, so the two are never requested together.
        if (scopes.contains(GoogleSignInOptions.w)) {
            val v = GoogleSignInOptions.v
            if (scopes.contains(v)) {
                scopes.remove(v)
            }
        }
        // Scope u is added whenever there is no account or the set holds any scope.
        if (account == null || scopes.isNotEmpty()) {
            scopes.add(GoogleSignInOptions.u)
        }
        val signInOptions = GoogleSignInOptions(
            3,
            ArrayList(scopes),
            account,
            true,
            defaultOptions.l,
            defaultOptions.m,
            "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com",
            defaultOptions.o,
            GoogleSignInOptions.k1(defaultOptions.p),
            defaultOptions.q
        )
        googleSignInClient = GoogleSignInClient(P0(), signInOptions)
        // Must stay an h3.d_2 instance; the registration below throws for any other type.
        callbackManager = h3.d_2()

        if (!FragmentUtils.isUserLoggedIn(this)) {
            q3.x_2.j.a().e()
        }

       // Only the email permission is requested from Facebook.
       binding.facebookButton.setPermissions("email")
       val facebookButton = binding.facebookButton
       val manager = callbackManager
       val facebookCallback = object : r2.s_2<q3.z_2> {
           override fun b(loginResult: q3.z_2) {
               d8.c_2.a().b("LOGIN", "Facebook")
               viewModel.loginWithSocialNetwork(
                   loginResult.a.l,
                   LoginType.FACEBOOK
               ).f(j0(), SwitchingObserver(this@SocialLoginFragment, loginResult))
           }

           override fun a() {
           }

           override fun c(exception: r2.u_2) {
               // Facebook errors are only logged; the user sees no message.
               Log.i("ERROR", "ERROR EN FACEBOOK " + exception.localizedMessage)
           }
       }
        // Registers the callback with the button's login manager and callback manager
        val loginManager = facebookButton.z.value
        // Only this manager type can hold the login callback.
        if (manager !is h3.d_2) {
            throw r2.u_2("Unexpected CallbackManager, please use the provided Factory.")
        }
        val requestCode = h3.d_2.c_2.Login.toRequestCode()
        // The callback is stored under the Facebook login request code, the same code
        // onActivityResult forwards.
        manager.a.put(requestCode, q3.w_2(loginManager, facebookCallback))
        val registeredManager = facebookButton.D
        // The first manager set on the button is kept; a different one only logs a warning.
        if (registeredManager == null) {
            facebookButton.D = manager
        } else if (registeredManager !== manager) {
            Log.w(
                LoginButton.F,
                "You're registering a callback on the one Facebook login button with two different callback managers. It's almost wrong and may cause unexpected results. Only the first callback manager will be used for handling activity result with androidx."
            )
        }
        // The register button starts Google sign-in and the login button triggers the Facebook
        // button.
        binding.registerButton.setOnClickListener(SocialLoginClickListener(this, 0))
        binding.loginButton.setOnClickListener(SocialLoginClickListener(this, 1))

        return binding.root
    }
}

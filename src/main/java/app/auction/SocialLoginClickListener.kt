package app.auction

import android.content.Intent
import android.view.View

/**
 * Action 0 starts Google sign-in; any other value forwards the click to the Facebook login button.
 */
class SocialLoginClickListener(val fragment: SocialLoginFragment, val action: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val f = fragment
                val client = f.googleSignInClient
                val context = client.a
                val intent: Intent
                // Chooses the sign-in intent for the client's sign-in implementation
                when (com.google.android.gms.auth.api.signin.b_2.a[client.e() - 1]) {
                    1 -> {
                        val options = client.d
                        p4.f_2.a.a("getFallbackSignInIntent()")
                        intent = p4.f_2.a(context, options)
                        intent.action = "com.google.android.gms.auth.APPAUTH_SIGN_IN"
                    }
                    2 -> intent = p4.f_2.a(context, client.d)
                    else -> {
                        val options = client.d
                        p4.f_2.a.a("getNoImplementationSignInIntent()")
                        intent = p4.f_2.a(context, options)
                        intent.action = "com.google.android.gms.auth.NO_IMPL"
                    }
                }
                // Request code 1000 is the one SocialLoginFragment.onActivityResult checks before
                // treating the result as a Google sign-in.
                f.startActivityForResult(intent, 1000)
            }
            else -> {
                val f = fragment
                // The Facebook button's own registered callback then handles the login.
                f.binding.facebookButton.performClick()
            }
        }
    }

}

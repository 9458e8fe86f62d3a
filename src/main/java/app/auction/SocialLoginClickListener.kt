/*
 * Click handler for SocialLoginFragment. Code 0 launches the Google sign-in intent; any other code
 * forwards the click to the Facebook login button.
 */
package app.auction

import android.content.Intent
import android.view.View

class SocialLoginClickListener(val fragment: SocialLoginFragment, val action: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val f = fragment
                val client = f.googleSignInClient
                // The sign-in intent of the client's sign-in implementation
                val intent: Intent = client.signInIntent
                // Request code 1000 matches the check in SocialLoginFragment.onActivityResult that
                // routes the result to Google sign-in.
                f.startActivityForResult(intent, 1000)
            }
            else -> {
                val f = fragment
                f.binding.facebookButton.performClick()
            }
        }
    }

}

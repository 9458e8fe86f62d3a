// Stand-in for Google sign-in's GoogleSignInClient (com.google.android.gms.auth.api.signin): its
// sign-in intent names no activity of this app; whoever answers it returns the account.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInClient {
    GoogleSignInClient() {
    }

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }
}

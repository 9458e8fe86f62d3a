// Stand-in for the Facebook SDK's LoginManager (com.facebook.login; Facebook login is not rebuilt):
// a login asks for an activity result under the login request code; the result is a success only
// when its intent carries an access token (the stand-in grants none: only a test's result does),
// and the profile the result carries goes with the token.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;

import java.util.ArrayList;
import java.util.Collection;

public class LoginManager {
    /** The result intent's extra holding the access token (stand-in only). */
    public static final String EXTRA_ACCESS_TOKEN = "access_token";
    /** The result intent's extra holding the user's profile as JSON (stand-in only). */
    public static final String EXTRA_PROFILE = "profile";
    private static final LoginManager instance = new LoginManager();

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return instance;
    }

    /** The stand-in keeps no session, so there is nothing to end. */
    public void logOut() {
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        fragment.startActivityForResult(loginIntent(permissions), FacebookSdk.getCallbackRequestCodeOffset());
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        activity.startActivityForResult(loginIntent(permissions), FacebookSdk.getCallbackRequestCodeOffset());
    }

    private static Intent loginIntent(Collection<String> permissions) {
        return new Intent("com.facebook.LOGIN").putStringArrayListExtra("permissions", new ArrayList<>(permissions));
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbackManager.registerCallback(FacebookSdk.getCallbackRequestCodeOffset(), (resultCode, data) -> {
            String token = data == null ? null : data.getStringExtra(EXTRA_ACCESS_TOKEN);
            if (resultCode == Activity.RESULT_OK && token != null) {
                callback.onSuccess(new LoginResult(new AccessToken(token, data.getStringExtra(EXTRA_PROFILE))));
            } else if (resultCode == Activity.RESULT_CANCELED) {
                callback.onCancel();
            } else {
                callback.onError(new FacebookException("Log in failed"));
            }
        });
    }
}

// Stand-in for the Facebook SDK's LoginButton (com.facebook.login.widget): a button that starts a
// Facebook login, from the fragment that holds it when there is one, with the permissions set.
package com.facebook.login.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;
import java.util.List;

public class LoginButton extends Button {
    private List<String> permissions = Arrays.asList();

    public LoginButton(Context context) {
        this(context, null);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With no text from the layout the label is just "Facebook", unlike the SDK button, which
        // shows its own login wording.
        if (getText().length() == 0) {
            setText("Facebook");
        }
        super.setOnClickListener(view -> logIn());
    }

    public void setPermissions(String... permissions) {
        this.permissions = Arrays.asList(permissions);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        LoginManager.getInstance().registerCallback(callbackManager, callback);
    }

    /**
     * Each click starts a login; the SDK button offers a logout instead when someone is already
     * logged in.
     */
    private void logIn() {
        Fragment fragment;
        try {
            fragment = FragmentManager.findFragment(this);
        } catch (IllegalStateException notInFragment) {
            fragment = null;
        }
        if (fragment != null) {
            LoginManager.getInstance().logInWithReadPermissions(fragment, permissions);
            return;
        }
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            LoginManager.getInstance().logInWithReadPermissions((Activity) context, permissions);
        }
    }
}

/*
 * Abstract base binding for a group of login buttons. It holds the login, register and Facebook
 * login buttons as final references, which a concrete subclass supplies after mapping its layout.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.login.widget.LoginButton;

public abstract class LoginButtonsBinding extends ViewDataBinding {
    @NonNull
    public final Button loginButton;
    @NonNull
    public final Button registerButton;
    @NonNull
    public final com.facebook.login.widget.LoginButton facebookButton;
    /**
     * facebookButton is the second parameter, between loginButton and registerButton, so a
     * subclass must pass the views in that order.
     */
    public LoginButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button loginButton
        , LoginButton facebookButton
        , Button registerButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginButton = loginButton;
        this.registerButton = registerButton;
        this.facebookButton = facebookButton;
    }
}

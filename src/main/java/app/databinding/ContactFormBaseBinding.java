package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ContactFormBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final EditText nameInput;

    @NonNull
    public final EditText emailInput;

    @NonNull
    public final EditText phoneInput;

    @NonNull
    public final EditText addressInput;

    @NonNull
    public final EditText documentInput;

    @NonNull
    public final TextInputLayout nameLayout;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final TextInputLayout phoneLayout;

    /**
     * Parameter order differs from field order: phoneLayout comes after addressLayout and
     * documentLayout. The five TextInputLayouts must be passed as name, email, address, document,
     * phone.
     */
    public ContactFormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appbar, ImageButton closeButton, TextView titleText, Button saveButton, EditText nameInput, EditText emailInput, EditText phoneInput, EditText addressInput, EditText documentInput, TextInputLayout nameLayout, TextInputLayout emailLayout, TextInputLayout addressLayout, TextInputLayout documentLayout, TextInputLayout phoneLayout, TextView saveAdvertising) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.saveButton = saveButton;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.addressInput = addressInput;
        this.documentInput = documentInput;
        this.nameLayout = nameLayout;
        this.emailLayout = emailLayout;
        this.phoneLayout = phoneLayout;
    }
}

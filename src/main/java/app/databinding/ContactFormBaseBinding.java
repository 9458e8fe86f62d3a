/*
 * Holds typed references to the views of a contact form layout, so callers can reach them without
 * looking them up. A subclass resolves every view first and passes them in one positional call.
 * The constructor forwards the binding component, root and local field count to ViewDataBinding
 * and assigns eleven final fields once. Field values never change after construction.
 */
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
    public final TextView btnDeleteAccount;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final EditText etxtCellPhone;

    @NonNull
    public final EditText etxtEmail;

    @NonNull
    public final EditText etxtLastname;

    @NonNull
    public final EditText etxtName;

    @NonNull
    public final EditText etxtPhone;

    @NonNull
    public final TextInputLayout lytEtxtCellPhone;

    @NonNull
    public final TextInputLayout lytEtxtEmail;

    @NonNull
    public final TextInputLayout lytEtxtPhone;

    /**
     * Parameter order differs from field order: lytEtxtPhone comes after addressLayout and
     * documentLayout. The five TextInputLayouts must be passed as name, email, address, document,
     * phone.
     */
    public ContactFormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appbar, ImageButton closeButton, TextView btnDeleteAccount, Button saveButton, EditText etxtCellPhone, EditText etxtEmail, EditText etxtLastname, EditText etxtName, EditText etxtPhone, TextInputLayout lytEtxtCellPhone, TextInputLayout lytEtxtEmail, TextInputLayout addressLayout, TextInputLayout documentLayout, TextInputLayout lytEtxtPhone, TextView saveAdvertising) {
        // Java requires the superclass call first, so ViewDataBinding is set up with the root and
        // the count of tracked variables before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.btnDeleteAccount = btnDeleteAccount;
        this.saveButton = saveButton;
        this.etxtCellPhone = etxtCellPhone;
        this.etxtEmail = etxtEmail;
        this.etxtLastname = etxtLastname;
        this.etxtName = etxtName;
        this.etxtPhone = etxtPhone;
        this.lytEtxtCellPhone = lytEtxtCellPhone;
        this.lytEtxtEmail = lytEtxtEmail;
        // Comes from the fifth of five TextInputLayout parameters. Because all five share one
        // type, swapping two of them still compiles, and this field would then hold the wrong
        // layout.
        this.lytEtxtPhone = lytEtxtPhone;
    }
}

/*
 * Abstract data binding base that keeps typed references to the views of a form layout: buttons,
 * two edit texts, a close button, an icon, a constraint group, two text input layouts, dividers
 * and several text views. A concrete subclass maps the layout's views and passes them into the
 * constructor by position. The constructor hands the component, root and field count to
 * ViewDataBinding and assigns views to public final fields, which callers then read directly.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FormBaseBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ToggleButton toggleButton;
    @NonNull
    public final EditText firstEditText;
    @NonNull
    public final EditText secondEditText;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final Group group;
    @NonNull
    public final TextInputLayout lytTxtEmail;
    @NonNull
    public final TextInputLayout lytTxtPassword;
    @NonNull
    public final View firstDivider;
    @NonNull
    public final View secondDivider;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView txtNotAccount;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView footerText;

    /**
     * Arguments are positional, so a subclass must pass each view in exactly this order. Swapping
     * two of the same type, such as firstEditText and secondEditText, still compiles but points
     * the fields at the wrong views.
     */
    public FormBaseBinding(Object bindingComponent, View root, int localFieldCount
            , AppBarLayout appbar
            , Button btnSave
            , ToggleButton button
            , EditText firstEditText
            , EditText secondEditText
            , FrameLayout form
            , ImageButton imgClose
            , ImageView imgIcon
            , Group group
            , TextInputLayout lytTxtEmail
            , TextInputLayout lytTxtPassword
            , View divider
            , View divider3
            , View divider4
            , TextView txtTitle
            , TextView txtSubTitle
            , TextView txtInfo
            , TextView txtDescription
            , TextView txtCaption
            , TextView txtLabel
            , TextView txtHint
            , TextView txtFooter
    ) {
        super(bindingComponent, root, localFieldCount);
        // Several fields are renamed from their parameters: btnSave becomes actionButton, button
        // becomes toggleButton, imgClose becomes closeButton and imgIcon becomes icon.
        this.actionButton = btnSave;
        this.toggleButton = button;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.closeButton = imgClose;
        this.icon = imgIcon;
        this.group = group;
        this.lytTxtEmail = lytTxtEmail;
        this.lytTxtPassword = lytTxtPassword;
        // divider feeds firstDivider and divider3 feeds secondDivider.
        this.firstDivider = divider;
        this.secondDivider = divider3;
        this.titleText = txtTitle;
        this.subtitleText = txtSubTitle;
        this.descriptionText = txtDescription;
        // txtCaption is stored as txtNotAccount.
        this.txtNotAccount = txtCaption;
        this.labelText = txtLabel;
        this.hintText = txtHint;
        this.footerText = txtFooter;
    }

}

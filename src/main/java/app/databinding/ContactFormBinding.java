/*
 * Abstract data-binding base for a contact form screen. It covers an app bar with a back button
 * and the advertiser's logo, badge, name and phone texts, then call, email and phone buttons.
 * Name, email, phone and message inputs follow, each with its own error text, then three
 * checkboxes, a terms text and a send button. The protected constructor only stores the views a
 * concrete subclass passes in, matching them to fields by parameter position. Adding a view
 * therefore needs a field, a parameter and an assignment added together, and the subclass must
 * pass it in the new position.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ContactFormBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ImageView imgLogoCompany;

    @NonNull
    public final ImageView imgTagPremier;

    @NonNull
    public final TextView txtCompanyName;

    /**
     * txtPhoneNumber and txtViewPhone are two separate text views in the advertiser header.
     */
    @NonNull
    public final TextView txtPhoneNumber;

    @NonNull
    public final TextView txtViewPhone;

    /**
     * callButton, emailButton and phoneButton are three distinct buttons, apart from sendButton at
     * the end of the form.
     */
    @NonNull
    public final Button callButton;

    @NonNull
    public final Button emailButton;

    @NonNull
    public final Button phoneButton;

    @NonNull
    public final LinearLayout userSection;

    /**
     * Name, phone and message inputs each come as a TextInputLayout plus its EditText; email has
     * only its EditText, plus an extra info text.
     */
    @NonNull
    public final TextInputLayout nameInputLayout;

    @NonNull
    public final EditText etxtName;

    /**
     * Error messages live in separate TextViews rather than inside a TextInputLayout, so each
     * input's error is a view of its own.
     */
    @NonNull
    public final TextView nameInputError;

    @NonNull
    public final EditText etxtEmail;

    @NonNull
    public final TextView txtEmailInfo;

    @NonNull
    public final TextView emailInputError;

    @NonNull
    public final TextInputLayout phoneInputLayout;

    @NonNull
    public final EditText etxtPhone;

    @NonNull
    public final TextView phoneInputError;

    @NonNull
    public final TextInputLayout msgInputLayout;

    @NonNull
    public final EditText etxtMsg;

    @NonNull
    public final TextView msgInputError;

    /**
     * Of the three checkboxes, only checkboxAdvisor and checkboxPersonal have a matching error
     * text.
     */
    @NonNull
    public final CheckBox checkboxRemember;

    @NonNull
    public final CheckBox checkboxAdvisor;

    @NonNull
    public final TextView advisorError;

    @NonNull
    public final CheckBox checkboxPersonal;

    @NonNull
    public final TextView personalError;

    @NonNull
    public final TextView acceptTerms;

    @NonNull
    public final Button sendButton;

    /**
     * Parameters come in the same order as the fields are declared, and each is stored as given,
     * with no check. Two neighbouring parameters of the same type, such as nameInputError and
     * etxtEmail's neighbours, would compile if swapped but wire the wrong view.
     */
    protected ContactFormBinding(Object bindingComponent, View root, int localFieldCount,
            AppBarLayout appBar,
            ImageButton backButton,
            ImageView imgLogoCompany,
            ImageView imgTagPremier,
            TextView txtCompanyName,
            TextView txtPhoneNumber,
            TextView txtViewPhone,
            Button callButton,
            Button emailButton,
            Button phoneButton,
            LinearLayout userSection,
            TextInputLayout nameInputLayout,
            EditText etxtName,
            TextView nameInputError,
            EditText etxtEmail,
            TextView txtEmailInfo,
            TextView emailInputError,
            TextInputLayout phoneInputLayout,
            EditText etxtPhone,
            TextView phoneInputError,
            TextInputLayout msgInputLayout,
            EditText etxtMsg,
            TextView msgInputError,
            CheckBox checkboxRemember,
            CheckBox checkboxAdvisor,
            TextView advisorError,
            CheckBox checkboxPersonal,
            TextView personalError,
            TextView acceptTerms,
            Button sendButton) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.backButton = backButton;
        this.imgLogoCompany = imgLogoCompany;
        this.imgTagPremier = imgTagPremier;
        this.txtCompanyName = txtCompanyName;
        this.txtPhoneNumber = txtPhoneNumber;
        this.txtViewPhone = txtViewPhone;
        this.callButton = callButton;
        this.emailButton = emailButton;
        this.phoneButton = phoneButton;
        this.userSection = userSection;
        this.nameInputLayout = nameInputLayout;
        this.etxtName = etxtName;
        this.nameInputError = nameInputError;
        this.etxtEmail = etxtEmail;
        this.txtEmailInfo = txtEmailInfo;
        this.emailInputError = emailInputError;
        this.phoneInputLayout = phoneInputLayout;
        this.etxtPhone = etxtPhone;
        this.phoneInputError = phoneInputError;
        this.msgInputLayout = msgInputLayout;
        this.etxtMsg = etxtMsg;
        this.msgInputError = msgInputError;
        this.checkboxRemember = checkboxRemember;
        this.checkboxAdvisor = checkboxAdvisor;
        this.advisorError = advisorError;
        this.checkboxPersonal = checkboxPersonal;
        this.personalError = personalError;
        this.acceptTerms = acceptTerms;
        this.sendButton = sendButton;
    }
}

/*
 * Abstract data-binding base for a contact form that asks for a name, an email and a phone, with
 * usage and terms checkboxes, a submit button and a cancel button. Each input has an EditText, the
 * TextInputLayout that wraps it and a separate TextView for its error. Loading can be shown either
 * by a ProgressBar or by an ImageView used as a progress indicator, and there is an extra general
 * error view. A subclass locates all views and passes them in with the count of observed fields
 * for ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public abstract class QuestionFormBinding extends ViewDataBinding {
    @NonNull
    public final Button submitButton;

    @NonNull
    public final TextView termsText;

    @NonNull
    public final CheckBox usageCheckBox;

    @NonNull
    public final CheckBox termsCheckBox;

    @NonNull
    public final ImageButton cancelButton;

    /**
     * An ImageView, not a ProgressBar, so any progress animation it shows must be driven by its
     * drawable rather than by ProgressBar's own indeterminate mode.
     */
    @NonNull
    public final ImageView customProgressBar;

    @NonNull
    public final TextView emailInputError;

    @NonNull
    public final TextView usageText;

    @NonNull
    public final TextView errorLayout;

    /**
     * Each TextInputLayout wraps the EditText of the same input: Email with
     * questionInfoInputEmail, Name with questionInputName, Phone with questionInputPhone. Hints
     * and built-in error styling belong on these wrappers.
     */
    @NonNull
    public final TextInputLayout lytEtxtQuestionEmail;

    @NonNull
    public final TextInputLayout lytEtxtQuestionName;

    @NonNull
    public final TextInputLayout lytEtxtQuestionPhone;

    /**
     * Plain TextViews for per-field error text, separate from the TextInputLayout error display,
     * so showing an error through one doesn't affect the other.
     */
    @NonNull
    public final TextView nameInputError;

    @NonNull
    public final TextView phoneInputError;

    @NonNull
    public final ProgressBar progressbar;

    @NonNull
    public final EditText questionInfoInputEmail;

    @NonNull
    public final EditText questionInputName;

    @NonNull
    public final EditText questionInputPhone;

    @NonNull
    public final TextView postingDataText;

    @NonNull
    public final TextView extraSection;

    /**
     * The twenty views must come in this exact order. Many share a type, such as the TextViews and
     * the three EditTexts, so a subclass passing two of them swapped still compiles but stores the
     * wrong view in a field.
     */
    protected QuestionFormBinding(Object bindingComponent, View root, int localFieldCount,
            Button submitButton,
            TextView termsText,
            CheckBox usageCheckBox,
            CheckBox termsCheckBox,
            ImageButton cancelButton,
            ImageView customProgressBar,
            TextView emailInputError,
            TextView usageText,
            TextView errorLayout,
            TextInputLayout lytEtxtQuestionEmail,
            TextInputLayout lytEtxtQuestionName,
            TextInputLayout lytEtxtQuestionPhone,
            TextView nameInputError,
            TextView phoneInputError,
            ProgressBar progressbar,
            EditText questionInfoInputEmail,
            EditText questionInputName,
            EditText questionInputPhone,
            TextView postingDataText,
            TextView extraSection) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.termsText = termsText;
        this.usageCheckBox = usageCheckBox;
        this.termsCheckBox = termsCheckBox;
        this.cancelButton = cancelButton;
        this.customProgressBar = customProgressBar;
        this.emailInputError = emailInputError;
        this.usageText = usageText;
        this.errorLayout = errorLayout;
        this.lytEtxtQuestionEmail = lytEtxtQuestionEmail;
        this.lytEtxtQuestionName = lytEtxtQuestionName;
        this.lytEtxtQuestionPhone = lytEtxtQuestionPhone;
        this.nameInputError = nameInputError;
        this.phoneInputError = phoneInputError;
        this.progressbar = progressbar;
        this.questionInfoInputEmail = questionInfoInputEmail;
        this.questionInputName = questionInputName;
        this.questionInputPhone = questionInputPhone;
        this.postingDataText = postingDataText;
        this.extraSection = extraSection;
    }
}

/*
 * Abstract data-binding base for an input dialog layout: a container, a close button, title and
 * message text, a text input with its wrapping TextInputLayout, a progress bar, and cancel and
 * accept actions. It keeps no state beyond these references. A subclass finds the views and passes
 * them in, together with the count of observed fields that ViewDataBinding needs to track changes.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public abstract class LoginBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView messageView;

    /**
     * TextInputLayout wraps the EditText below it and is the view on which a hint or error is
     * shown, so input errors go here rather than on etxtInput.
     */
    @NonNull
    public final TextInputLayout lytInput;

    @NonNull
    public final EditText etxtInput;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView acceptButton;

    /**
     * Views arrive already found, in this parameter order. Several share a type, such as
     * titleView, messageView, cancelButton and acceptButton, which are all TextView, so a subclass
     * passing them in another order would still compile but fill the wrong fields.
     */
    protected LoginBinding(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout container,
            ImageButton closeButton,
            TextView titleView,
            TextView messageView,
            TextInputLayout lytInput,
            EditText etxtInput,
            ProgressBar loadingBar,
            TextView cancelButton,
            TextView acceptButton) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.closeButton = closeButton;
        this.titleView = titleView;
        this.messageView = messageView;
        this.lytInput = lytInput;
        this.etxtInput = etxtInput;
        this.loadingBar = loadingBar;
        this.cancelButton = cancelButton;
        this.acceptButton = acceptButton;
    }
}

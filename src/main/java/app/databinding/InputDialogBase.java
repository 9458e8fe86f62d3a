/*
 * Base for InputDialog. It receives every mapped dialog view in its constructor and exposes the
 * root ConstraintLayout as rootLayout, which InputDialog reads right after super() to clear its
 * tag.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public abstract class InputDialogBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * The fourth view argument is the root, and InputDialog passes slot 0 there.
     */
    public InputDialogBase(Object obj, View view, int i, EditText editText, TextInputLayout textInputLayout, ProgressBar progressBar, ConstraintLayout constraintLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(obj, view, i);
        this.rootLayout = constraintLayout;
    }
}

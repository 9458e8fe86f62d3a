/*
 * Abstract holder for a dialog's close ImageButton and accept Button. A concrete subclass resolves
 * both views and passes them in, close first, and the constructor keeps them in final fields after
 * the ViewDataBinding constructor has run.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogQuestionsSuccessBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton btnClose;

    @NonNull
    public final Button btnAccept;

    protected DialogQuestionsSuccessBinding(Object bindingComponent, View root, int localFieldCount,
            ImageButton btnClose,
            Button btnAccept) {
        super(bindingComponent, root, localFieldCount);
        this.btnClose = btnClose;
        this.btnAccept = btnAccept;
    }
}

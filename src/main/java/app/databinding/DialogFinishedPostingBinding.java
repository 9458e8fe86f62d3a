/*
 * Abstract data-binding base exposing a single action button, stored once by the protected
 * constructor from the concrete subclass's layout.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogFinishedPostingBinding extends ViewDataBinding {
    @NonNull
    public final Button btnAction;

    protected DialogFinishedPostingBinding(Object bindingComponent, View root, int localFieldCount,
            Button btnAction) {
        super(bindingComponent, root, localFieldCount);
        this.btnAction = btnAction;
    }
}

/*
 * Abstract data-binding base for a success screen with a single close button, which a subclass
 * passes in along with the count of observed fields for ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PasswordChangeSuccessBinding extends ViewDataBinding {
    @NonNull
    public final Button closeButton;

    protected PasswordChangeSuccessBinding(Object bindingComponent, View root, int localFieldCount,
            Button closeButton) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
    }
}

/*
 * Abstract data-binding base for a layout with a yes button and a no button. A subclass
 * constructor supplies both buttons and a count of observed fields, which is passed to
 * ViewDataBinding unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LogOutBinding extends ViewDataBinding {
    @NonNull
    public final Button buttonYes;

    @NonNull
    public final Button buttonNo;

    protected LogOutBinding(Object bindingComponent, View root, int localFieldCount,
            Button buttonYes,
            Button buttonNo) {
        super(bindingComponent, root, localFieldCount);
        this.buttonYes = buttonYes;
        this.buttonNo = buttonNo;
    }
}

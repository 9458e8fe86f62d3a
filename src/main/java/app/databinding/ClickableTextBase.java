/*
 * Abstract data-binding base exposing one TextView and a nullable click-listener variable, with
 * setClickListener left for the concrete subclass to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ClickableTextBase extends ViewDataBinding {
    @NonNull
    public final TextView textView;

    protected ClickableTextBase(Object bindingComponent, View root, int localFieldCount,
            TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }

    @Nullable
    public View.OnClickListener clickListener;

    /**
     * Null is an accepted argument, as the annotation states.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}

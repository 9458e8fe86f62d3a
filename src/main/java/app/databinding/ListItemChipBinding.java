/*
 * Abstract binding that exposes a Chip view and a click-listener variable. Subclasses store the
 * listener in mClickListener and decide when it is applied to the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

public abstract class ListItemChipBinding extends ViewDataBinding {
    @NonNull
    public final Chip chip;

    @Nullable
    protected View.OnClickListener mClickListener;

    protected ListItemChipBinding(Object bindingComponent, View root, int localFieldCount,
            Chip chip) {
        super(bindingComponent, root, localFieldCount);
        this.chip = chip;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}

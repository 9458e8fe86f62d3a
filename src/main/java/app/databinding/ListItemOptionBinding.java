package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemOptionBinding extends ViewDataBinding {
    @NonNull
    public final TextView txtOption;

    @NonNull
    public final ImageView imgChecked;

    @NonNull
    public final ImageView imgNext;

    @Nullable
    protected View.OnClickListener mClickListener;

    protected ListItemOptionBinding(Object bindingComponent, View root, int localFieldCount,
            TextView txtOption,
            ImageView imgChecked,
            ImageView imgNext) {
        super(bindingComponent, root, localFieldCount);
        this.txtOption = txtOption;
        this.imgChecked = imgChecked;
        this.imgNext = imgNext;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}

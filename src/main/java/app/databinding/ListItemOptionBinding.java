/*
 * Abstract binding for the list_item_option layout, exposing an option TextView, two ImageViews
 * and a click-listener variable that subclasses apply. inflate hands the layout id to the data
 * binding runtime with no binding component and casts the binding it creates to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elriren.realestate.adondevivir.R;

public abstract class ListItemOptionBinding extends ViewDataBinding {
    @NonNull
    public final TextView txtOption;

    @NonNull
    public final ImageView imgChecked;

    @NonNull
    public final ImageView imgNext;

    @Nullable
    protected View.OnClickListener mClickListener;

    @NonNull
    public static ListItemOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The cast assumes the runtime maps list_item_option to a subclass of this type; otherwise
        // it throws ClassCastException.
        return (ListItemOptionBinding) inflateInternal(inflater, R.layout.list_item_option, root, attachToRoot, null);
    }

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

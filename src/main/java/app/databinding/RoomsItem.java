/*
 * Binding base for a rooms list item: a LinearLayout with label, value and detail text views,
 * exposed as public final fields. The static inflate method inflates list_item_posting_rooms
 * through ViewDataBinding.inflateInternal and casts the result, so the binding registered for that
 * layout must extend RoomsItem.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.elriren.realestate.adondevivir.R;

public abstract class RoomsItem extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public static RoomsItem inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // attachToRoot is passed through, so when it is true the inflated layout is added to root,
        // as with LayoutInflater.inflate.
        return (RoomsItem) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_posting_rooms, root, attachToRoot, null);
    }

    public RoomsItem(Object obj, View root, int i, LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3) {
        super(obj, root, i);
        this.rootLayout = linearLayout;
        this.labelText = textView;
        this.valueText = textView2;
        this.detailText = textView3;
    }
}

/*
 * Binds the list filter option screen. The constructor maps the up button, toolbar title, apply
 * text and options list by id into slots 1 to 4 and keeps them in public final fields. It then
 * clears the root LinearLayout's tag before registering this binding on it. The dirty flag methods
 * share this object's lock, and executeBindings only clears the flag, since the layout declares no
 * variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elriren.realestate.adondevivir.R;

public class FragmentListFilterOptionBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The map's entries decide both which views are collected and where: R.id.recycler_options
        // goes to slot 4 and is cast to RecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.up, 1);
        sViewsWithIds.put(R.id.toolbar_title, 2);
        sViewsWithIds.put(R.id.text_apply, 3);
        sViewsWithIds.put(R.id.recycler_options, 4);
    }

    @NonNull
    public final ImageButton up;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final TextView textApply;

    @NonNull
    public final RecyclerView recyclerOptions;

    private long mDirtyFlags = -1;

    public FragmentListFilterOptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentListFilterOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.up = (ImageButton) bindings[1];
        this.toolbarTitle = (TextView) bindings[2];
        this.textApply = (TextView) bindings[3];
        this.recyclerOptions = (RecyclerView) bindings[4];
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Leaves the flag at 1 and schedules the first, empty binding pass; hasPendingBindings
        // returns true until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

/*
 * Binds a CoordinatorLayout screen holding a back button, a RecyclerView, a title TextView and an
 * included layout_empty_item_activity layout bound as NoResultsBinding, and passes these to
 * ListBinding. Its own layout has no variables, so the dirty flag only marks that a pass is due.
 * invalidateAll, hasPendingBindings and executeBindings each also forward to includedLayout, so
 * the nested binding is invalidated, checked and executed together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elriren.realestate.adondevivir.R;

public class FragmentViewedListingBinding extends ListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 the root, 1 back, 2 the included binding, 3 the recycler view, 4 the title,
        // and 5 the view that contains the include.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(5,
            new String[] {"layout_empty_item_activity"},
            new int[] {2},
            new int[] {R.layout.layout_empty_item_activity});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
    }

    private long mDirtyFlags = -1;

    public FragmentViewedListingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentViewedListingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageButton) bindings[1],
                (NoResultsBinding) bindings[2],
                (RecyclerView) bindings[3],
                (TextView) bindings[4]);
        // Makes the included binding pass its rebind requests to this binding instead of
        // scheduling its own.
        setContainedBinding(this.includedLayout);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedLayout);
    }
}

/*
 * Binds a contacted-listings screen that includes an empty-state layout. The static
 * IncludedLayouts tells mapBindings to inflate-bind the include into slot 4 as a NoResultsBinding,
 * which the constructor passes up with the back button, content frame and RecyclerView and then
 * registers as a contained binding. Every part of the dirty cycle covers the child too:
 * invalidateAll invalidates it, hasPendingBindings reports its pending work, and executeBindings
 * runs it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elriren.realestate.adondevivir.R;
import databinding.ContactedListingFragmentBinding;

public class FragmentContactedListingBinding extends ContactedListingFragmentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the 6-slot array. setIncludes(5, …) says the view in slot 5 holds an include
        // of layout_empty_item_activity, whose binding goes into slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(5,
            new String[] {"layout_empty_item_activity"},
            new int[] {4},
            new int[] {R.layout.layout_empty_item_activity});
        // Ids start at 1; slot 0 is the root, slot 4 the included binding and slot 5 the include's
        // parent view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.recycler_contacted, 3);
    }

    private long mDirtyFlags = -1;

    public FragmentContactedListingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentContactedListingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageButton) bindings[1],
                (FrameLayout) bindings[2],
                (RecyclerView) bindings[3],
                (NoResultsBinding) bindings[4]);
        // Makes emptyState a child of this binding, so a rebind it requests is forwarded here and
        // runs in this binding's pass.
        setContainedBinding(this.emptyState);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The child is invalidated first, so both are dirty before the single requestRebind queues
        // one pass for the pair.
        emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, even when this binding's own
        // flags are already 0.
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the child's bindings inside this pass, so the empty-state layout is refreshed
        // together with its parent.
        executeBindingsOn(emptyState);
    }
}

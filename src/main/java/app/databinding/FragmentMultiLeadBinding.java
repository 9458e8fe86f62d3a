/*
 * Binds the multi-lead contact screen, whose bottom bar is an included layout. The constructor
 * maps the close button and the recommended postings list by id, adds the included bar's binding,
 * and passes all three from a four-slot array to the parent binding. It then registers the bar as
 * a contained binding. Invalidation, the pending check and execution all forward to the bar, so
 * both refresh in one pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elriren.realestate.adondevivir.R;
import databinding.ContactMultiLeadFragmentBinding;

public class FragmentMultiLeadBinding extends ContactMultiLeadFragmentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include sits directly under the root at slot 0, and its binding fills slot 3, which
        // is cast to BottomPostMultiLeadBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"bottom_post_multi_lead"},
            new int[] {3},
            new int[] {R.layout.bottom_post_multi_lead});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_button, 1);
        sViewsWithIds.put(R.id.recycler_posting_recommended, 2);
    }

    private long mDirtyFlags = -1;

    public FragmentMultiLeadBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentMultiLeadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageButton) bindings[1],
                (RecyclerView) bindings[2],
                (BottomPostMultiLeadBinding) bindings[3]);
        // Registering this binding as the bar's container routes the bar's own rebind requests
        // through this binding.
        setContainedBinding(this.bottomBar);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        bottomBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bottomBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Executes the bar's pending bindings after this binding's flag is cleared.
        executeBindingsOn(bottomBar);
    }
}

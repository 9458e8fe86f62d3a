/*
 * Binds a CoordinatorLayout screen with a back image, a title, a recycler and the included
 * layout_empty_item_activity, whose binding comes from slot 2. Each lifecycle method also acts on
 * the binding in lnlErrorFilter: executeBindings executes it, hasPendingBindings asks it, and
 * invalidateAll invalidates it. This way the pair is rebuilt and reported as one. dirtyFlags is
 * written and read only under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elriren.realestate.adondevivir.R;

public class ToolbarRecycler extends AreaDrawFragment {
    /**
     * Sized for all 6 slots; the static block registers one include under slot 1.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray viewIds;
    /**
     * Starting at -1 sets every bit, so a fresh binding reports pending changes until executeBindings() clears
     * it.
     */
    public long dirtyFlags = -1;

    static {
        // Under the view in slot 1 (the ConstraintLayout), the included layout_empty_item_activity
        // is bound and its binding is placed in slot 2, which the constructor casts to
        // NoResultsBinding.
        includedLayouts.setIncludes(1, new String[]{"layout_empty_item_activity"}, new int[]{2}, new int[]{R.layout.layout_empty_item_activity});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.back, 3);
        viewIds.put(R.id.toolbar_title, 4);
        viewIds.put(R.id.recycler, 5);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.lnlErrorFilter);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding is clean, so pending work in the binding in
        // lnlErrorFilter still counts as pending here.
        return this.lnlErrorFilter.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.lnlErrorFilter.invalidateAll();
        // The included binding is marked before requestRebind() runs for this one.
        requestRebind();
    }

    public ToolbarRecycler(DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the ConstraintLayout at 1, the include at 2, and back,
        // toolbar_title and recycler at 3, 4 and 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIds));
    }

    private ToolbarRecycler(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ImageView) bindings[3], (NoResultsBinding) bindings[2], (RecyclerView) bindings[5], (TextView) bindings[4]);
        ViewDataBinding viewDataBinding = this.lnlErrorFilter;
        // When present, the included binding is registered as contained, so this binding becomes
        // its container.
        if (viewDataBinding != null) {
            setContainedBinding(viewDataBinding);
        }
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}

/*
 * Binding for a list screen that has an empty-state include. It maps the toolbar, title texts and
 * RecyclerView by id and receives the included layout as a nested NoResultsBinding. Invalidation,
 * pending checks and execution each act on this binding's own flag and then on the nested binding,
 * so pending state comes from either one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elriren.realestate.adondevivir.R;

public class EmptyListBinding extends ListScreenBinding2 {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    
    public long dirtyFlags = -1;
    static {
        // There are eight slots. The include sits inside the view at slot 1 and its binding goes
        // into slot 2, inflated from layout_empty_item_activity, which is why slot 2 is cast to
        // NoResultsBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(
            1, new String[]{"layout_empty_item_activity"},
            new int[]{2}, new int[]{R.layout.layout_empty_item_activity});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(R.id.titulo, 5);
        sViewsWithIds.put(R.id.subtitulo, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
    }

    public EmptyListBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    // The views are mapped once and handed over here
    private EmptyListBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot 6 (subtitulo) becomes subtitle, slot 5 titulo and slot 4 the toolbar title. Passing
        // them in a different order would wire the wrong TextView without any error.
        super(bindingComponent, root, 1
                , (ImageView) bindings[3]
                , (ConstraintLayout) bindings[1]
                , (NoResultsBinding) bindings[2]
                , (RecyclerView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                );
        this.rootLayout.setTag(null);
        // setContainedBinding registers this binding as the container of the nested one, so the
        // nested binding's rebind requests go through this binding.
        if (this.emptyItem != null) {
            setContainedBinding(this.emptyItem);
        }
        ((CoordinatorLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // The nested binding is invalidated as well, so a full rebind also refreshes the
        // empty-state views.
        emptyItem.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the nested binding counts as pending here even when this binding's
        // own flag is 0.
        if (emptyItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0x0L;
        }
        // executeBindingsOn runs the nested binding's pending work as part of this pass.
        executeBindingsOn(emptyItem);
    }
}

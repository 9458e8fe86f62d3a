/*
 * Binds a search screen inside a CoordinatorLayout: a search container, a location layout, a text
 * input and a suggestions list, with no bound expressions. Ids in the static table get slots 1 to
 * 4, and mapBindings fills them with slot 0 as the root. The private constructor passes the casts
 * to SearchBase. dirtyFlags is touched only under the instance lock; it is dirty at creation and
 * after invalidateAll, and clean after executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elriren.realestate.adondevivir.R;

public class Search extends SearchBase {
    public static final SparseIntArray viewIds;
    /**
     * -1 sets every bit, so the binding is dirty until executeBindings() runs.
     */
    public long dirtyFlags = -1;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.lyt_search, 1);
        viewIds.put(R.id.txt_select_location, 2);
        viewIds.put(R.id.etxt_search_input, 3);
        viewIds.put(R.id.recycler_suggested, 4);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 1 is written under the lock, and requestRebind() is called after the lock is released.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    public Search(DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root CoordinatorLayout at 0 and the four ids at 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private Search(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows SearchBase: slot 3 (etxt_search_input) comes first as the EditText,
        // then slots 1, 4 and 2.
        super(bindingComponent, root, 0, (EditText) bindings[3], (FrameLayout) bindings[1], (RecyclerView) bindings[4], (ConstraintLayout) bindings[2]);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // The binding is registered on the root before invalidateAll() runs.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}

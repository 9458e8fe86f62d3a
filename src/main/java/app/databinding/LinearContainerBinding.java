package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.elriren.realestate.adondevivir.R;

public class LinearContainerBinding extends EmptyBaseBinding  {

    /**
     * Nonzero at creation, so hasPendingBindings() reports dirty before the first executeBindings().
     */
    public long mDirtyFlags = -1L;

    public LinearContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // One slot and no index map: only the root at 0 is kept, and no child view is looked up.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1,
                null, null));
    }

    // bindings holds the mapped views; 0 is the root.
    private LinearContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // No view arguments follow the field count, so nothing beyond the root is passed on.
        super(bindingComponent, view, 0
            );
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Marks all bindings dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * @return {@code true} while any binding is still dirty, {@code false} otherwise.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clears the dirty flags; this layout binds no expressions.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

/*
 * Data-binding class for a LinearLayout-rooted layout holding a return button and a contact
 * button. It binds no variables, so its only state is a dirty flag. The public constructor has
 * mapBindings collect the tree into an array, and the private one takes the buttons from it,
 * clears the root's tag, registers itself on the root and marks itself dirty so the framework runs
 * one rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elriren.realestate.adondevivir.R;

public class BottomPostMultiLeadBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is kept for
        // the root, which is why three slots are asked for with two ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.return_button, 1);
        sViewsWithIds.put(R.id.contact_button, 2);
    }

    @NonNull
    public final Button returnButton;

    @NonNull
    public final Button contactButton;

    /**
     * Starts with every bit set, so the binding counts as pending from construction until
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1;

    public BottomPostMultiLeadBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private BottomPostMultiLeadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.returnButton = (Button) bindings[1];
        this.contactButton = (Button) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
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

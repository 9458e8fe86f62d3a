/*
 * Concrete binding for an input dialog layout. It finds the message, input layout, text field and
 * two action text views by id in one mapBindings pass and hands them to InputFieldBinding.
 * Construction then tags the root with this binding and calls invalidateAll(). The rebind cycle is
 * a single dirty flag: hasPendingBindings() reports it, and executeBindings() has nothing to apply
 * and only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.elriren.realestate.adondevivir.R;

public class DialogInputBinding2 extends InputFieldBinding {
    /**
     * Maps each view id to its index in the array mapBindings returns. Slot 0 is the root, so ids
     * start at 1 and the array size passed below is 6.
     */
    public static final SparseIntArray sViewsWithIds;
    
    /**
     * Starts at -1, with all bits set, and is overwritten by the invalidateAll() call at the end
     * of construction.
     */
    public long dirtyFlags = -1;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_msg, 1);
        sViewsWithIds.put(R.id.lyt_input, 2);
        sViewsWithIds.put(R.id.etxt_input, 3);
        sViewsWithIds.put(R.id.txt_negative, 4);
        sViewsWithIds.put(R.id.txt_positive, 5);
    }

    public DialogInputBinding2(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // The views are mapped once and handed over here
    private DialogInputBinding2(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The casts rely on the slots in sViewsWithIds: 3 is the EditText, 2 the TextInputLayout,
        // 1 the message, and 4 and 5 the two action texts. A layout whose view types differ fails
        // here with ClassCastException.
        super(bindingComponent, root, 0
                , (EditText) bindings[3]
                , (TextInputLayout) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The R.id.dataBinding tag lets the data binding library find this binding again from its
        // root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // With no nested binding, hasPendingBindings() reports only this flag until executeBindings() clears it.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0x0L;
        }
    }
}

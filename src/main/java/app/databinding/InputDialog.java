/*
 * Binds a dialog with a title, a message, a text input inside a TextInputLayout, cancel and accept
 * text views, and a progress bar, none with bound expressions. The private constructor casts the
 * mapped slots into InputDialogBase, then clears the root tag, registers itself on the root view
 * and marks itself dirty. dirtyFlags starts at -1, executeBindings sets it to 0 and invalidateAll
 * sets it to 1, always under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.elriren.realestate.adondevivir.R;

public class InputDialog extends InputDialogBase {
    /**
     * Filled by the static block below with slots 1 to 7. For example, etxt_input is slot 4, which
     * the constructor casts to EditText.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        viewIds.put(R.id.txt_title, 1);
        viewIds.put(R.id.txt_msg, 2);
        viewIds.put(R.id.lyt_input, 3);
        viewIds.put(R.id.etxt_input, 4);
        viewIds.put(R.id.txt_cancel, 5);
        viewIds.put(R.id.txt_accept, 6);
        viewIds.put(R.id.progress_bar, 7);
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
            // Sets the value 1 under the lock. requestRebind() runs outside it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    public InputDialog(DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root ConstraintLayout at 0 and the seven ids at 1 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIds));
    }

    private InputDialog(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (EditText) bindings[4], (TextInputLayout) bindings[3], (ProgressBar) bindings[7], (ConstraintLayout) bindings[0], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[1]);
        // The root ConstraintLayout comes from slot 0 and is reached here through the field that
        // InputDialogBase just stored, not through the array.
        super.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}

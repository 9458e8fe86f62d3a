/*
 * Binds the input dialog layout to LoginBinding: a close button, title and message texts, a
 * TextInputLayout around an EditText, a ProgressBar, and cancel and accept texts. mapBindings
 * fills nine slots, and each slot is cast and passed to the superclass in slot order. The layout
 * holds no expressions, so rebinding only clears the dirty flag that invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elriren.realestate.adondevivir.R;
import com.google.android.material.textfield.TextInputLayout;

public class DialogInputBinding extends LoginBinding {
    /**
     * Numbers 1–8 are the slots the private constructor reads; a changed number must be matched by
     * the cast at that slot, or a view lands in the wrong field or fails its cast.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_close, 1);
        sViewsWithIds.put(R.id.txt_title, 2);
        sViewsWithIds.put(R.id.txt_msg, 3);
        sViewsWithIds.put(R.id.lyt_input, 4);
        sViewsWithIds.put(R.id.etxt_input, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
        sViewsWithIds.put(R.id.txt_cancel, 7);
        sViewsWithIds.put(R.id.txt_accept, 8);
    }

    private long mDirtyFlags = -1;

    public DialogInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 9 covers root slot 0 plus slots 1–8 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private DialogInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the dialogs with a LinearLayout root, slot 0, the root ConstraintLayout, is
        // passed to the superclass as well as having its tag cleared below. Slots 2, 3, 7 and 8
        // are all TextViews, so a swapped index still casts but fills the wrong field.
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[0],
                (ImageButton) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextInputLayout) bindings[4],
                (EditText) bindings[5],
                (ProgressBar) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[8]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which executeBindings resets under the same monitor, so a
        // clear cannot overwrite a newer invalidation halfway through.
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

package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.elriren.realestate.adondevivir.R;

public class ContactButtons extends ContactButtonsBase {
    public static final SparseIntArray viewIds;
    /**
     * Starting at -1 sets every bit, so hasPendingBindings() reports true until executeBindings() sets it to 0.
     */
    public long dirtyFlags = -1;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.btn_call, 1);
        viewIds.put(R.id.btn_whatsapp, 2);
        viewIds.put(R.id.btn_contact, 3);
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
            // Flags are written under the lock, and requestRebind() is called after the lock is released.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    public ContactButtons(DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root LinearLayout at 0, and 1 to 3 from viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private ContactButtons(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[1], (MaterialButton) bindings[2], (MaterialButton) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        // The binding is registered on the root before invalidateAll() runs.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}

/*
 * Data-binding class for a LinearLayout contact bar with phone, WhatsApp and contact buttons,
 * binding no variables. bind wraps an already inflated view with the library's default binding
 * component, and the public constructor does the same with a given component. Both routes run
 * mapBindings, which gathers the root and the three buttons into a four-slot array; the private
 * constructor then copies them into fields, clears the root's tag, registers itself on the root
 * and marks itself dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elriren.realestate.adondevivir.R;

public class ContactBarListingBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots start at 1 because mapBindings puts the root view in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_phone, 1);
        sViewsWithIds.put(R.id.btn_whatsapp, 2);
        sViewsWithIds.put(R.id.btn_contact, 3);
    }

    @NonNull
    public final LinearLayout lytContactBar;

    @NonNull
    public final Button btnPhone;

    @NonNull
    public final Button btnWhatsapp;

    @NonNull
    public final Button btnContact;

    private long mDirtyFlags = -1;

    @NonNull
    public static ContactBarListingBinding bind(@NonNull View view) {
        return new ContactBarListingBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    public ContactBarListingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ContactBarListingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The root fills slot 0, so lytContactBar and the view whose tag is cleared below are the
        // same object.
        this.lytContactBar = (LinearLayout) bindings[0];
        this.btnPhone = (Button) bindings[1];
        this.btnWhatsapp = (Button) bindings[2];
        this.btnContact = (Button) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
        // Storing the binding under R.id.dataBinding lets the data-binding library find this
        // instance again from the root view.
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

    /**
     * With no variables there is nothing to write to the views; resetting the flags is the whole
     * rebind, and hasPendingBindings stays false until invalidateAll runs again.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elriren.realestate.adondevivir.R;

/**
 * Declares no variables (local field count 0), so only the initial flag and invalidateAll() mark it dirty
 * here.
 */
public class ContactBinding extends ContactBaseBinding {

    /**
     * Slot numbers for the bindings array; slot 0 is the root, so 4 ids need 4 + 1 = 5 slots.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.img_close, 1);
        viewIds.put(R.id.message_contact, 2);
        viewIds.put(R.id.customProgressBar, 3);
        viewIds.put(R.id.btn_contact, 4);
    }

    /**
     * All bits set, so hasPendingBindings() reports pending work until executeBindings() clears it.
     */
    public long mDirtyFlags = -1L;

    // Maps the layout's views once and hands them to the constructor below.
    public ContactBinding(DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, viewIds));
    }

    private ContactBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Casts follow viewIds: slot 4 is btn_contact, cast to Button.
        super(component, view, 0,
                (Button) bindings[4],
                (ImageView) bindings[3],
                (ImageView) bindings[1],
                (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets the binding be fetched from its root view later.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}

/*
 * Binds the login buttons layout. The constructor maps three buttons by id into slots 1 to 3,
 * passes them cast to the parent binding, and registers itself on the root. Its flag methods only
 * record whether a rebind is pending.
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
import com.facebook.login.widget.LoginButton;

public class FragmentLoginButtonsBinding extends LoginButtonsBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 2 is the one cast to LoginButton; the views in slots 1 and 3 become plain Buttons,
        // so a different view type under any of these ids fails its cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_button, 1);
        sViewsWithIds.put(R.id.facebook_button, 2);
        sViewsWithIds.put(R.id.register_button, 3);
    }

    /**
     * All bits are set at creation; executeBindings clears the value to 0.
     */
    private long mDirtyFlags = -1;

    public FragmentLoginButtonsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentLoginButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (Button) bindings[1],
                (LoginButton) bindings[2],
                (Button) bindings[3]);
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

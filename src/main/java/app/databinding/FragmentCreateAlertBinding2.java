/*
 * Concrete binding for the alert-creation layout. The public constructor maps close_button,
 * welcome_text, recycler_view and create_button into slots 1–4 of a five-slot array, and the
 * private constructor casts them into FragmentCreateAlertBinding's fields. The root LinearLayout
 * in slot 0 only has its layout tag cleared, and the binding is then tagged onto the root and
 * marked dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elriren.realestate.adondevivir.R;

public class FragmentCreateAlertBinding2 extends FragmentCreateAlertBinding {
    /**
     * Slot numbers follow the superclass parameter order: close, welcome, recycler, create.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_button, 1);
        sViewsWithIds.put(R.id.welcome_text, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.create_button, 4);
    }

    private long mDirtyFlags = -1;

    public FragmentCreateAlertBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 5 covers the root at slot 0 plus slots 1–4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentCreateAlertBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's class in the layout; a mismatch throws
        // ClassCastException during construction.
        super(bindingComponent, root, 0,
                (ImageButton) bindings[1],
                (TextView) bindings[2],
                (RecyclerView) bindings[3],
                (Button) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Queues a pass; because that pass only clears mDirtyFlags, its effect is that
        // hasPendingBindings becomes false.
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

/*
 * Concrete chip binding for a FrameLayout row whose Chip sits at slot 1. The dirty flags use bit
 * 0x1 for a full invalidation and bit 0x2 for a changed click listener. setClickListener and
 * invalidateAll set bits and schedule a rebind. executeBindings takes and clears the flags under
 * the lock, then sets the listener on the chip when either bit was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elriren.realestate.adondevivir.R;
import com.google.android.material.chip.Chip;

public class ListItemChipBinding2 extends ListItemChipBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chip, 1);
    }

    private long mDirtyFlags = -1;

    public ListItemChipBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ListItemChipBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (Chip) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x3L;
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
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, setClickListener alone leaves the flags at 0x2, and 0x2 & 0x3 is nonzero,
        // so the chip gets the listener; a null listener is passed through unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            chip.setOnClickListener(mClickListener);
        }
    }
}

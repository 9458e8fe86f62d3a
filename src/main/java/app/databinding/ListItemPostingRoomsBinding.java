/*
 * Data-binding holder for a row layout with a LinearLayout root and three text views, keyed by
 * label, value and detail ids, that passes them up to RoomsItem. mapBindings fills a four-slot
 * array: the root in slot 0 and each id-mapped view in the slot the table gives it. The
 * constructor then registers the binding on the root and requests a rebind. executeBindings only
 * clears the dirty flag, because the class declares no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elriren.realestate.adondevivir.R;

public class ListItemPostingRoomsBinding extends RoomsItem {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root. A view
        // whose id is missing here is never collected by mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.label_text, 1);
        sViewsWithIds.put(R.id.value_text, 2);
        sViewsWithIds.put(R.id.detail_text, 3);
    }

    private long mDirtyFlags = -1;

    public ListItemPostingRoomsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 must stay one more than the highest slot in the table, or mapBindings has no
        // room for the view in slot 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ListItemPostingRoomsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers must match the table: label_text in 1, value_text in 2, detail_text in
        // 3. Swapping two indices still compiles, since all three are TextView.
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[0],
                (TextView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3]);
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

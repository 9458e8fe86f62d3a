/*
 * Binds the development filter screen layout. The public constructor walks the inflated view tree,
 * collects the root ScrollView plus seven views found by id, and passes the seven, cast, to the
 * parent binding's constructor. The layout has no variables, so mDirtyFlags only records whether a
 * rebind is pending. invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reads it, each under this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elriren.realestate.adondevivir.R;
import com.elriren.realestate.widget.DevelopmentCard;
import com.elriren.realestate.widget.REButtonSelector;
import com.elriren.realestate.widget.REMoneySelector;
import com.elriren.realestate.widget.RESwitchSelection;

public class FragmentDevelopmentBinding2 extends FragmentDevelopmentBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the bindings array: the view with R.id.filter_list lands in
        // slot 1 and is cast to RecyclerView. Slot 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.filter_list, 1);
        sViewsWithIds.put(R.id.price_spinner, 2);
        sViewsWithIds.put(R.id.rooms_selector, 3);
        sViewsWithIds.put(R.id.ages_switch, 4);
        sViewsWithIds.put(R.id.clear_button, 5);
        sViewsWithIds.put(R.id.apply_button, 6);
        sViewsWithIds.put(R.id.development_card, 7);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the value to 1.
     */
    private long mDirtyFlags = -1;

    public FragmentDevelopmentBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FragmentDevelopmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight slots hold the root at 0 plus the seven mapped ids; a view of another type under
        // one of these ids makes its cast throw ClassCastException.
        super(bindingComponent, root, 0,
                (RecyclerView) bindings[1],
                (REMoneySelector) bindings[2],
                (REButtonSelector) bindings[3],
                (RESwitchSelection) bindings[4],
                (Button) bindings[5],
                (Button) bindings[6],
                (DevelopmentCard) bindings[7]);
        ((ScrollView) bindings[0]).setTag(null);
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

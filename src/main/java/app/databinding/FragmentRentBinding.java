/*
 * Binds a layout whose root is a ScrollView to two RERowSelection rows, a RecyclerView, an
 * REMoneySelector, an REButtonSelector and a Button, passing them to the parent binding in slot
 * order. No variables are bound: invalidateAll schedules a rebind and executeBindings only clears
 * the flag.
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
import com.elriren.realestate.widget.REButtonSelector;
import com.elriren.realestate.widget.REMoneySelector;
import com.elriren.realestate.widget.RERowSelection;

public class FragmentRentBinding extends RentFragmentBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers here must match the cast order in the private constructor. types_button and
        // location_button share the RERowSelection type, so swapping their slots still compiles
        // but swaps the fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.types_button, 1);
        sViewsWithIds.put(R.id.location_button, 2);
        sViewsWithIds.put(R.id.filter_list, 3);
        sViewsWithIds.put(R.id.price_selector, 4);
        sViewsWithIds.put(R.id.rooms_selector, 5);
        sViewsWithIds.put(R.id.apply_button, 6);
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1;

    public FragmentRentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the ScrollView root plus six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    /**
     * The root is cast to ScrollView, so a different root class throws ClassCastException, as does
     * a custom widget id holding another view type.
     */
    private FragmentRentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (RERowSelection) bindings[1],
                (RERowSelection) bindings[2],
                (RecyclerView) bindings[3],
                (REMoneySelector) bindings[4],
                (REButtonSelector) bindings[5],
                (Button) bindings[6]);
        ((ScrollView) bindings[0]).setTag(null);
        // Stores this binding on the root so it can be found from that view later.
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
        // Nothing is bound, so the rebind just clears the pending bit.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

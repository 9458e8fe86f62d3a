/*
 * Binds a LinearLayout row made of two buttons, four divider views, a label, a Switch and three
 * caption and label TextView pairs, passing them to SwitchOptionsBinding. mapBindings fills a
 * 15-slot array, with slot 0 the root and slots 1 to 14 found through the id table. The
 * constructor casts each slot in the order the parent constructor takes them. The layout has no
 * variables, so the single dirty bit only records that a rebind is pending until executeBindings
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elriren.realestate.adondevivir.R;

public class ListItemAlertBinding extends SwitchOptionsBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to the array slot its view lands in; the casts below rely on these slot
        // numbers, so changing one means changing the matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.first_button, 1);
        sViewsWithIds.put(R.id.second_button, 2);
        sViewsWithIds.put(R.id.divider_1, 3);
        sViewsWithIds.put(R.id.divider_3, 4);
        sViewsWithIds.put(R.id.divider_4, 5);
        sViewsWithIds.put(R.id.divider_2, 6);
        sViewsWithIds.put(R.id.label, 7);
        sViewsWithIds.put(R.id.switch_control, 8);
        sViewsWithIds.put(R.id.first_caption, 9);
        sViewsWithIds.put(R.id.first_label, 10);
        sViewsWithIds.put(R.id.second_caption, 11);
        sViewsWithIds.put(R.id.second_label, 12);
        sViewsWithIds.put(R.id.third_caption, 13);
        sViewsWithIds.put(R.id.third_label, 14);
    }

    private long mDirtyFlags = -1;

    public ListItemAlertBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 covers the root slot plus the 14 id slots above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private ListItemAlertBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (Button) bindings[1],
                (Button) bindings[2],
                (View) bindings[3],
                (View) bindings[4],
                (View) bindings[5],
                (View) bindings[6],
                (TextView) bindings[7],
                (Switch) bindings[8],
                (TextView) bindings[9],
                (TextView) bindings[10],
                (TextView) bindings[11],
                (TextView) bindings[12],
                (TextView) bindings[13],
                (TextView) bindings[14]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the flag and schedules the first rebind.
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

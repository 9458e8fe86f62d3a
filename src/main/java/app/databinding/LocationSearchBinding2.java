/*
 * Binds a location search layout. A static table gives each view id a slot, the public constructor
 * has ViewDataBinding.mapBindings fill a slot array from the inflated view, and the private
 * constructor casts each slot and passes it to ToolbarListBaseBinding. A long dirty flag, read and
 * written under the instance lock, tracks whether a rebind is pending. Because this layout binds
 * no expressions, executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.elriren.realestate.adondevivir.R;

public class LocationSearchBinding2 extends ToolbarListBaseBinding  {

    /**
     * Slot 0 is reserved for the root, so ids take slots 1 to 15. For example, R.id.txt_near_by
     * maps to 7, and bindings[7] is cast to TextView and passed as the fourteenth view argument.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        viewIndexes.put(R.id.appbar, 1);
        viewIndexes.put(R.id.back, 2);
        viewIndexes.put(R.id.toolbar_title, 3);
        viewIndexes.put(R.id.lyt_search, 4);
        viewIndexes.put(R.id.txt_select_location, 5);
        viewIndexes.put(R.id.etxt_search_input, 6);
        viewIndexes.put(R.id.txt_near_by, 7);
        viewIndexes.put(R.id.txt_draw_in_map, 8);
        viewIndexes.put(R.id.txt_multiple_locations, 9);
        viewIndexes.put(R.id.txt_address, 10);
        viewIndexes.put(R.id.divider_1, 11);
        viewIndexes.put(R.id.divider_2, 12);
        viewIndexes.put(R.id.divider_3, 13);
        viewIndexes.put(R.id.divider_4, 14);
        viewIndexes.put(R.id.recycler_location, 15);
    }


    public LocationSearchBinding2(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // 16 is the root plus the 15 mapped ids; adding an id to viewIndexes needs this count
        // raised to match.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16,
                null, viewIndexes));
    }

    // bindings holds the mapped views at the positions given in viewIndexes; 0 is the root.
    private LocationSearchBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A mapped view of another type throws ClassCastException here at construction, and the
        // argument order must match the superclass constructor.
        super(bindingComponent, view, 0,
            (AppBarLayout) bindings[1]
            , (ImageButton) bindings[2]
            , (View) bindings[11]
            , (View) bindings[12]
            , (View) bindings[13]
            , (View) bindings[14]
            , (TextView) bindings[6]
            , (FrameLayout) bindings[4]
            , (RecyclerView) bindings[15]
            , (TextView) bindings[3]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (ConstraintLayout) bindings[5]
            );
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets data binding lookups on the view return it.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Marks all bindings dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // The rebind is requested outside the lock, after the flag has been set.
        requestRebind();
    }

    /**
     * @return {@code true} while any binding is still dirty, {@code false} otherwise.
     */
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
     * Clears the dirty flags; this layout binds no expressions.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

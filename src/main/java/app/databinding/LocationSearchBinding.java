/*
 * Concrete binding for the location search layout. The id table assigns slots 1 to 6, which
 * mapBindings fills from the inflated views, with the root at 0. The private constructor casts
 * those slots and passes them to LocationSearchBaseBinding. Tagging the root and calling
 * invalidateAll finish construction; with no bound variables, executeBindings only clears the
 * dirty flag that hasPendingBindings tests.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elriren.realestate.adondevivir.R;

public class LocationSearchBinding extends LocationSearchBaseBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.lyt_search, 1);
        viewIds.put(R.id.etxt_search_input, 2);
        viewIds.put(R.id.lyt_linear, 3);
        viewIds.put(R.id.txt_address_near_location, 4);
        viewIds.put(R.id.divider_1, 5);
        viewIds.put(R.id.recycler, 6);
    }

    /**
     * Starts at -1 (all bits set), so the binding counts as pending even before invalidateAll
     * replaces the value with 1.
     */
    public long mDirtyFlags = -1L;

    // Maps the layout's views once and hands them to the constructor below.
    public LocationSearchBinding(DataBindingComponent component, @NonNull View view) {
        // 7 is the six mapped ids plus the root at index 0.
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, viewIds));
    }

    private LocationSearchBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 4 (txt_address_near_location) becomes addressText, the last base argument, and slot
        // 5, the divider, comes first.
        super(component, view, 0,
                (View) bindings[5],
                (EditText) bindings[2],
                (LinearLayout) bindings[3],
                (FrameLayout) bindings[1],
                (RecyclerView) bindings[6],
                (TextView) bindings[4]);
        ((CoordinatorLayout) bindings[0]).setTag(null);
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

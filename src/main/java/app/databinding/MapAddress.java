/*
 * Binds an address card that shows an address title, an address text and a map view inside a
 * LinearLayout, with no bound expressions. The static table assigns slots 1 to 3, mapBindings
 * fills the array, and the private constructor hands the casts to MapAddressBase. dirtyFlags,
 * guarded by the instance lock, is the only state: it is dirty at creation and after
 * invalidateAll, and clean after executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;
import com.elriren.realestate.adondevivir.R;

public class MapAddress extends MapAddressBase {
    public static final SparseIntArray viewIds;
    /**
     * -1 marks every bit, so hasPendingBindings() is true until executeBindings() sets the flags to 0.
     */
    public long dirtyFlags = -1;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.txt_address_title, 1);
        viewIds.put(R.id.txt_address, 2);
        viewIds.put(R.id.map, 3);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 1 is set under the lock, and requestRebind() runs outside it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    public MapAddress(DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 for the root LinearLayout and 1 to 3 from viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private MapAddress(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (map) goes first because MapAddressBase takes the MapView before the two
        // TextViews.
        super(bindingComponent, root, 0, (MapView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        // The binding is stored on the root before invalidateAll() runs.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}

/*
 * Concrete binding for a layout with a title, a Spinner, a header and a recycler. Four ids get
 * slots 1 to 4, which mapBindings fills, with the root LinearLayout at 0. The private constructor
 * casts all five slots into UnitsFilterBaseBinding. It then tags the root with this binding and
 * calls invalidateAll; executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elriren.realestate.adondevivir.R;

public class UnitsFilterBinding extends UnitsFilterBaseBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.txt_title, 1);
        viewIds.put(R.id.unitTypeSelector, 2);
        viewIds.put(R.id.header_units_size, 3);
        viewIds.put(R.id.recyclerUnitsFiltered, 4);
    }

    /**
     * All bits set until executeBindings() or invalidateAll() overwrites them.
     */
    public long mDirtyFlags = -1L;

    // Maps the layout's views once and hands them to the constructor below.
    public UnitsFilterBinding(DataBindingComponent component, @NonNull View view) {
        // 5 is the four mapped ids plus the root at index 0.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, viewIds));
    }

    private UnitsFilterBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Here the root at slot 0 is itself passed to the base class as a LinearLayout argument,
        // and its cast must match the layout's root element.
        super(component, view, 0,
                (TextView) bindings[3],
                (RecyclerView) bindings[4],
                (LinearLayout) bindings[0],
                (TextView) bindings[1],
                (Spinner) bindings[2]);
        // rootLayout is inherited, so super() must have assigned it before this line; otherwise
        // setTag would throw NullPointerException.
        rootLayout.setTag(null);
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

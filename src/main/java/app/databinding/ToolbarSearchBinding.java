/*
 * Concrete binding for a search screen with a toolbar and two recyclers. Ten view ids get slots 1
 * to 10, which mapBindings fills from the inflated hierarchy with the root at 0. The private
 * constructor casts those slots and passes them to ToolbarSearchBaseBinding. Construction finishes
 * by tagging the root with this binding and calling invalidateAll. With no bound variables,
 * executeBindings only resets the dirty flag that hasPendingBindings checks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.elriren.realestate.adondevivir.R;

public class ToolbarSearchBinding extends ToolbarSearchBaseBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.appbar, 1);
        viewIds.put(R.id.up, 2);
        viewIds.put(R.id.toolbar_title, 3);
        viewIds.put(R.id.txt_apply, 4);
        viewIds.put(R.id.lyt_search, 5);
        viewIds.put(R.id.txt_select_location, 6);
        viewIds.put(R.id.etxt_search_input, 7);
        viewIds.put(R.id.header, 8);
        viewIds.put(R.id.recycler_filters, 9);
        viewIds.put(R.id.recycler_options, 10);
    }

    /**
     * All bits set until executeBindings() or invalidateAll() overwrites them.
     */
    public long mDirtyFlags = -1L;

    // Maps the layout's views once and hands them to the constructor below.
    public ToolbarSearchBinding(DataBindingComponent component, @NonNull View view) {
        // 11 is the ten mapped ids plus the root at index 0.
        this(component, view, ViewDataBinding.mapBindings(component, view, 11, null, viewIds));
    }

    private ToolbarSearchBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Casts must match the layout: slot 6 (txt_select_location) is cast to ConstraintLayout
        // and slot 8 (header) to CardView. A mismatch throws ClassCastException while the binding
        // is built.
        super(component, view, 0,
                (AppBarLayout) bindings[1],
                (EditText) bindings[7],
                (CardView) bindings[8],
                (FrameLayout) bindings[5],
                (RecyclerView) bindings[9],
                (RecyclerView) bindings[10],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (ConstraintLayout) bindings[6],
                (ImageButton) bindings[2]);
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
        // Any nonzero value marks pending work. requestRebind then schedules the pass that calls
        // executeBindings, which sets the flag back to 0.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}

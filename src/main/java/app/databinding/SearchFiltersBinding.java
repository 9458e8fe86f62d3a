package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elriren.realestate.adondevivir.R;
import com.elriren.realestate.widget.REButtonSelector;
import com.elriren.realestate.widget.REMoneySelector;
import com.elriren.realestate.widget.RERowSelection;
import com.elriren.realestate.widget.RESwitchSelection;

public class SearchFiltersBinding extends MoneyFilterBaseBinding  {

    /**
     * Maps each child view id to its slot in the bindings array; slot 0 is left for the root, so
     * indexes start at 1.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Starts nonzero so hasPendingBindings() reports dirty until executeBindings() has run once.
     */
    public long mDirtyFlags = -1L;

    static {
        viewIndexes.put(R.id.txt_where, 1);
        viewIndexes.put(R.id.txt_select_location, 2);
        viewIndexes.put(R.id.txt_location_selected, 3);
        viewIndexes.put(R.id.recycler_filters, 4);
        viewIndexes.put(R.id.row_property_type, 5);
        viewIndexes.put(R.id.rooms_selector, 6);
        viewIndexes.put(R.id.money_selector, 7);
        viewIndexes.put(R.id.switch_exclude_under_develop, 8);
        viewIndexes.put(R.id.divider_5, 9);
        viewIndexes.put(R.id.btn_search, 10);
    }


    public SearchFiltersBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // 11 slots: the root at 0 plus the ten ids in viewIndexes at 1 to 10. The constructor
        // reads bindings[10], so the count must exceed the highest index.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11,
                null, viewIndexes));
    }

    // bindings holds the mapped views at the positions given in viewIndexes; 0 is the root.
    private SearchFiltersBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so bindings[10]
        // (btn_search) comes first. Each cast must match the view type in the layout.
        super(bindingComponent, view, 0,
            (Button) bindings[10]
            , (View) bindings[9]
            , (REMoneySelector) bindings[7]
            , (RecyclerView) bindings[4]
            , (REButtonSelector) bindings[6]
            , (RERowSelection) bindings[5]
            , (RESwitchSelection) bindings[8]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[1]
            );
        ((CoordinatorLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Marks all bindings dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        // Any nonzero value counts as dirty, so 1L is enough.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * @return {@code true} while any binding is still dirty, {@code false} otherwise.
     */
    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll() and executeBindings() write under.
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

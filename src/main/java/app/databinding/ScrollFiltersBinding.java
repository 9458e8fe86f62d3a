/*
 * Binds a scrolling search filters layout holding location rows, a filter list, number, money,
 * area and condo fee selectors, selection rows, a keyword selector, an exclude switch and
 * dividers. A static table assigns each of 36 view ids a slot, and the public constructor lets
 * ViewDataBinding.mapBindings fill a 37-slot array from the inflated view. The private constructor
 * casts each slot into SearchFiltersBaseBinding's positional arguments, which become its public
 * fields. invalidateAll, hasPendingBindings and executeBindings share the long dirty flag under
 * the instance lock; no expressions are bound, so executing only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elriren.realestate.adondevivir.R;
import com.elriren.realestate.widget.REAreaSelector;
import com.elriren.realestate.widget.REButtonSelector;
import com.elriren.realestate.widget.RECondoFeeSelector;
import com.elriren.realestate.widget.REKeywordSelector;
import com.elriren.realestate.widget.REMoneySelector;
import com.elriren.realestate.widget.RERowSelection;
import com.elriren.realestate.widget.RESwitchSelection;

public class ScrollFiltersBinding extends SearchFiltersBaseBinding  {

    /**
     * Slots follow the order of the puts below, not the names, so divider numbers and slots do not
     * line up: divider_13 has slot 30 and divider_9 has slot 22.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root ScrollView, so the first id starts at 1.
        viewIndexes.put(R.id.txt_where, 1);
        viewIndexes.put(R.id.txt_select_location, 2);
        viewIndexes.put(R.id.txt_location_selected, 3);
        viewIndexes.put(R.id.recycler_filters, 4);
        viewIndexes.put(R.id.rooms_selector, 5);
        viewIndexes.put(R.id.money_selector, 6);
        viewIndexes.put(R.id.switch_exclude, 7);
        viewIndexes.put(R.id.divider_5, 8);
        viewIndexes.put(R.id.txt_advanced_filters, 9);
        viewIndexes.put(R.id.input_expenses, 10);
        viewIndexes.put(R.id.bedroom_selector, 11);
        viewIndexes.put(R.id.bathroom_selector, 12);
        viewIndexes.put(R.id.garage_selector, 13);
        viewIndexes.put(R.id.area_selector, 14);
        viewIndexes.put(R.id.row_status, 15);
        viewIndexes.put(R.id.divider_1, 16);
        viewIndexes.put(R.id.row_rooms_type, 17);
        viewIndexes.put(R.id.divider_2, 18);
        viewIndexes.put(R.id.row_services, 19);
        viewIndexes.put(R.id.divider_3, 20);
        viewIndexes.put(R.id.row_general, 21);
        viewIndexes.put(R.id.divider_9, 22);
        viewIndexes.put(R.id.row_publish, 23);
        viewIndexes.put(R.id.divider_4, 24);
        viewIndexes.put(R.id.row_multimedia, 25);
        viewIndexes.put(R.id.divider_6, 26);
        viewIndexes.put(R.id.row_seller_type, 27);
        viewIndexes.put(R.id.divider_7, 28);
        viewIndexes.put(R.id.row_areas_privativas, 29);
        viewIndexes.put(R.id.divider_13, 30);
        viewIndexes.put(R.id.row_areas_comuns, 31);
        viewIndexes.put(R.id.divider_14, 32);
        viewIndexes.put(R.id.row_exterior, 33);
        viewIndexes.put(R.id.divider_15, 34);
        viewIndexes.put(R.id.row_keyword, 35);
        viewIndexes.put(R.id.divider_8, 36);
    }


    public ScrollFiltersBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // 37 is the root plus the 36 mapped ids, and it must be raised whenever an id is added to
        // viewIndexes.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 37,
                null, viewIndexes));
    }

    // bindings holds the mapped views at the positions given in viewIndexes; 0 is the root.
    private ScrollFiltersBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each slot lands in the SearchFiltersBaseBinding parameter at the same position. For
        // example, input_expenses has slot 10, is cast to RECondoFeeSelector and ends up as
        // condoFeeSelector. txt_select_location has slot 2, is cast to ConstraintLayout and
        // becomes locationRow. row_keyword at slot 35 becomes keywordSelector.
        super(bindingComponent, view, 0,
            (REAreaSelector) bindings[14]
            , (REButtonSelector) bindings[12]
            , (REButtonSelector) bindings[11]
            , (View) bindings[16]
            , (View) bindings[30]
            , (View) bindings[32]
            , (View) bindings[34]
            , (View) bindings[18]
            , (View) bindings[20]
            , (View) bindings[24]
            , (View) bindings[8]
            , (View) bindings[26]
            , (View) bindings[28]
            , (View) bindings[36]
            , (View) bindings[22]
            , (REButtonSelector) bindings[13]
            , (RECondoFeeSelector) bindings[10]
            , (REMoneySelector) bindings[6]
            , (RecyclerView) bindings[4]
            , (REButtonSelector) bindings[5]
            , (RERowSelection) bindings[31]
            , (RERowSelection) bindings[29]
            , (RERowSelection) bindings[33]
            , (RERowSelection) bindings[21]
            , (REKeywordSelector) bindings[35]
            , (RERowSelection) bindings[25]
            , (RERowSelection) bindings[23]
            , (RERowSelection) bindings[17]
            , (RERowSelection) bindings[27]
            , (RERowSelection) bindings[19]
            , (RERowSelection) bindings[15]
            , (RESwitchSelection) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[1]
            );
        ((ScrollView) bindings[0]).setTag(null);
        // The binding is stored as a tag on the root so it can be looked up from the view later.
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
        // Called after the lock is released; from the constructor this requests the first rebind
        // pass right after the flag is set to 1.
        requestRebind();
    }

    /**
     * @return {@code true} while any binding is still dirty, {@code false} otherwise.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1 and the 1 set by
            // invalidateAll.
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
            // Clearing to 0 makes hasPendingBindings return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}

/*
 * Concrete binding for the search filters screen. One mapBindings pass over the ScrollView root
 * finds 40 views by id. The private constructor casts them into FiltersBinding2's positional
 * parameters, and the root is tagged with this binding. No expressions are bound, so the rebind
 * cycle is a single dirty flag: invalidateAll() at the end of construction sets it,
 * hasPendingBindings() reports it, and executeBindings() clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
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

public class SearchFiltersBinding2 extends FiltersBinding2 {
    /**
     * This is the id-to-slot table read by mapBindings, and slot 0 is the root ScrollView. Slots
     * interleave rows and dividers, for example row_antique at 18, divider_3 at 19 and
     * row_rooms_type at 20.
     */
    public static final SparseIntArray sViewsWithIds;
    
    /**
     * Guarded by this object's monitor in every method here that touches it.
     */
    public long dirtyFlags = -1;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 2, txt_select_location, is cast to ConstraintLayout and becomes locationLayout.
        // Slots 1 and 3 stay TextViews.
        sViewsWithIds.put(R.id.txt_where, 1);
        sViewsWithIds.put(R.id.txt_select_location, 2);
        sViewsWithIds.put(R.id.txt_location_selected, 3);
        sViewsWithIds.put(R.id.recycler_filters, 4);
        sViewsWithIds.put(R.id.divider_1, 5);
        sViewsWithIds.put(R.id.row_property_type, 6);
        sViewsWithIds.put(R.id.rooms_selector, 7);
        sViewsWithIds.put(R.id.money_selector, 8);
        sViewsWithIds.put(R.id.switch_only_invoice, 9);
        sViewsWithIds.put(R.id.divider_5, 10);
        sViewsWithIds.put(R.id.txt_advanced_filters, 11);
        // input_expenses at slot 12 is cast to RECondoFeeSelector and becomes condoFeeSelector.
        sViewsWithIds.put(R.id.input_expenses, 12);
        sViewsWithIds.put(R.id.bedroom_selector, 13);
        sViewsWithIds.put(R.id.bathroom_selector, 14);
        sViewsWithIds.put(R.id.garage_selector, 15);
        sViewsWithIds.put(R.id.area_selector, 16);
        sViewsWithIds.put(R.id.divider_2, 17);
        sViewsWithIds.put(R.id.row_antique, 18);
        sViewsWithIds.put(R.id.divider_3, 19);
        sViewsWithIds.put(R.id.row_rooms_type, 20);
        sViewsWithIds.put(R.id.divider_4, 21);
        sViewsWithIds.put(R.id.row_services, 22);
        sViewsWithIds.put(R.id.divider_6, 23);
        sViewsWithIds.put(R.id.row_general, 24);
        sViewsWithIds.put(R.id.divider_9, 25);
        sViewsWithIds.put(R.id.row_publish, 26);
        sViewsWithIds.put(R.id.divider_10, 27);
        sViewsWithIds.put(R.id.row_multimedia, 28);
        sViewsWithIds.put(R.id.divider_11, 29);
        sViewsWithIds.put(R.id.row_seller_type, 30);
        sViewsWithIds.put(R.id.divider_7, 31);
        sViewsWithIds.put(R.id.row_areas_privativas, 32);
        sViewsWithIds.put(R.id.divider_13, 33);
        sViewsWithIds.put(R.id.row_areas_comuns, 34);
        sViewsWithIds.put(R.id.divider_14, 35);
        sViewsWithIds.put(R.id.row_exterior, 36);
        sViewsWithIds.put(R.id.divider_15, 37);
        // row_keyword at slot 38 is cast to REKeywordSelector. Every other row_ id is cast to
        // RERowSelection.
        sViewsWithIds.put(R.id.row_keyword, 38);
        sViewsWithIds.put(R.id.divider_8, 39);
        sViewsWithIds.put(R.id.appbar, 40);
    }

    public SearchFiltersBinding2(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 41 is one more than the highest slot, 40 (appbar). A new id needs this count raised.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 41, null, sViewsWithIds));
    }

    // The views are mapped once and handed over here
    private SearchFiltersBinding2(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Divider arguments are not in slot order, because FiltersBinding2 lists them as divider1,
        // divider10, divider11, divider13, divider14, divider15 and then divider2 to divider9. So
        // divider1 is slot 5, divider10 is slot 27, divider2 is slot 17 and divider5 is slot 10. A
        // new divider must be placed by that parameter order, not by its number.
        super(bindingComponent, root, 0
                , (REAreaSelector) bindings[16]
                , (REButtonSelector) bindings[14]
                , (REButtonSelector) bindings[13]
                , (View) bindings[5]
                , (View) bindings[27]
                , (View) bindings[29]
                , (View) bindings[33]
                , (View) bindings[35]
                , (View) bindings[37]
                , (View) bindings[17]
                , (View) bindings[19]
                , (View) bindings[21]
                , (View) bindings[10]
                , (View) bindings[23]
                , (View) bindings[31]
                , (View) bindings[39]
                , (View) bindings[25]
                , (REButtonSelector) bindings[15]
                , (RECondoFeeSelector) bindings[12]
                , (REMoneySelector) bindings[8]
                , (RecyclerView) bindings[4]
                , (REButtonSelector) bindings[7]
                , (RERowSelection) bindings[18]
                , (RERowSelection) bindings[34]
                , (RERowSelection) bindings[32]
                , (RERowSelection) bindings[36]
                , (RERowSelection) bindings[24]
                , (REKeywordSelector) bindings[38]
                , (RERowSelection) bindings[28]
                , (RERowSelection) bindings[6]
                , (RERowSelection) bindings[26]
                , (RERowSelection) bindings[20]
                , (RERowSelection) bindings[30]
                , (RERowSelection) bindings[22]
                , (RESwitchSelection) bindings[9]
                , (TextView) bindings[11]
                , (TextView) bindings[3]
                , (ConstraintLayout) bindings[2]
                , (TextView) bindings[1]
                , (Toolbar) bindings[40]
                );
        ((ScrollView) bindings[0]).setTag(null);
        // With this tag in place, the data binding library can find this binding from the
        // ScrollView root.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Sets the single flag 0x1 over the initial -1. With no nested binding, hasPendingBindings() checks only this
     * flag.
     */
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same lock that invalidateAll() and executeBindings() use, so it
     * sees their latest write.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only clears the flag. With no bound values to apply, the FiltersBinding2 views keep whatever
     * state other code gave them.
     */
    public void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0x0L;
        }
    }
}

/*
 * Binds the search-filters screen, a ScrollView holding location text, a filter list, selector
 * widgets, switches, row selectors and divider views, with no bound expressions. The static
 * viewIds table gives each view id a slot in the array that mapBindings builds. The private
 * constructor casts each slot from 1 to 42 once into FiltersBase, in that class's parameter order,
 * and slot 0 is the root ScrollView. dirtyFlags is the only state and is guarded by the instance
 * lock: construction and invalidateAll set it, executeBindings clears it, and hasPendingBindings
 * reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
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

public class Filters extends FiltersBase {
    /**
     * Slots run from 1 to 42 with no gaps, one per id. The slot, not the id, decides which
     * constructor argument a view becomes; for example, area_selector in slot 19 becomes the first
     * widget argument.
     */
    public static final SparseIntArray viewIds;
    /**
     * -1 marks every bit as pending until executeBindings() clears it.
     */
    public long dirtyFlags = -1;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.txt_where, 1);
        viewIds.put(R.id.txt_select_location, 2);
        viewIds.put(R.id.txt_location_selected, 3);
        viewIds.put(R.id.recycler_filters, 4);
        viewIds.put(R.id.divider_1, 5);
        viewIds.put(R.id.row_property_type, 6);
        viewIds.put(R.id.rooms_selector, 7);
        viewIds.put(R.id.money_selector, 8);
        viewIds.put(R.id.switch_exclude_under_develop, 9);
        viewIds.put(R.id.divider_5, 10);
        viewIds.put(R.id.switch_credit, 11);
        viewIds.put(R.id.switch_allow_remates_mortgage, 12);
        viewIds.put(R.id.divider_6, 13);
        viewIds.put(R.id.txt_advanced_filters, 14);
        viewIds.put(R.id.input_expenses, 15);
        viewIds.put(R.id.bedroom_selector, 16);
        viewIds.put(R.id.bathroom_selector, 17);
        viewIds.put(R.id.garage_selector, 18);
        viewIds.put(R.id.area_selector, 19);
        viewIds.put(R.id.row_antique, 20);
        viewIds.put(R.id.divider_3, 21);
        viewIds.put(R.id.row_rooms_type, 22);
        viewIds.put(R.id.divider_4, 23);
        viewIds.put(R.id.row_services, 24);
        viewIds.put(R.id.divider_9, 25);
        viewIds.put(R.id.row_general, 26);
        viewIds.put(R.id.divider_10, 27);
        viewIds.put(R.id.row_publish, 28);
        viewIds.put(R.id.divider_11, 29);
        viewIds.put(R.id.row_multimedia, 30);
        viewIds.put(R.id.divider_12, 31);
        viewIds.put(R.id.row_seller_type, 32);
        viewIds.put(R.id.divider_7, 33);
        viewIds.put(R.id.row_areas_privativas, 34);
        viewIds.put(R.id.divider_13, 35);
        viewIds.put(R.id.row_areas_comuns, 36);
        viewIds.put(R.id.divider_14, 37);
        viewIds.put(R.id.row_exterior, 38);
        viewIds.put(R.id.divider_15, 39);
        viewIds.put(R.id.row_keyword, 40);
        viewIds.put(R.id.divider_8, 41);
        viewIds.put(R.id.group_allow_mortgage, 42);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags to 0 is the whole job, since there are no expressions to write
            // into the views.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A fresh binding starts at -1, so this returns true until executeBindings stores 0; a
            // later invalidateAll stores 1 and makes it true again.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 1 is written under the lock, and requestRebind() is called after it is released.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    public Filters(DataBindingComponent bindingComponent, @NonNull View root) {
        // 43 slots cover slot 0 for the root ScrollView plus the highest mapped slot, 42
        // (group_allow_mortgage), so the count must stay above the highest slot in viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 43, null, viewIds));
    }

    private Filters(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow FiltersBase's parameter order, not slot order. For example, slot 19
        // (area_selector) is the REAreaSelector argument and slot 42 (group_allow_mortgage) is the
        // Group. A slot with no matching view reaches the superclass as null.
        super(bindingComponent, root, 0, (REAreaSelector) bindings[19], (REButtonSelector) bindings[17], (REButtonSelector) bindings[16], (View) bindings[5], (View) bindings[27], (View) bindings[29], (View) bindings[31], (View) bindings[35], (View) bindings[37], (View) bindings[39], (View) bindings[21], (View) bindings[23], (View) bindings[10], (View) bindings[13], (View) bindings[33], (View) bindings[41], (View) bindings[25], (REButtonSelector) bindings[18], (Group) bindings[42], (RECondoFeeSelector) bindings[15], (REMoneySelector) bindings[8], (RecyclerView) bindings[4], (REButtonSelector) bindings[7], (RERowSelection) bindings[20], (RERowSelection) bindings[36], (RERowSelection) bindings[34], (RERowSelection) bindings[38], (RERowSelection) bindings[26], (REKeywordSelector) bindings[40], (RERowSelection) bindings[30], (RERowSelection) bindings[6], (RERowSelection) bindings[28], (RERowSelection) bindings[22], (RERowSelection) bindings[32], (RERowSelection) bindings[24], (RESwitchSelection) bindings[12], (RESwitchSelection) bindings[11], (RESwitchSelection) bindings[9], (TextView) bindings[14], (TextView) bindings[3], (ConstraintLayout) bindings[2], (TextView) bindings[1]);
        ((ScrollView) bindings[0]).setTag(null);
        // The binding is stored on the root view before invalidateAll() runs.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}

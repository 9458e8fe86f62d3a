/*
 * Concrete binding for the filters layout. The static table gives each view id a slot from 1 to 48
 * in the array that ViewDataBinding.mapBindings fills from the inflated hierarchy; slot 0 is the
 * root. The private constructor casts every slot to its widget type and passes the slots to
 * FiltersBaseBinding in that class's parameter order. It then tags the root with this binding and
 * calls invalidateAll. With no bound variables, executeBindings only clears the dirty flag that
 * hasPendingBindings reads.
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

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.elriren.realestate.adondevivir.R;
import com.elriren.realestate.widget.REAreaSelector;
import com.elriren.realestate.widget.REButtonSelector;
import com.elriren.realestate.widget.RECondoFeeSelector;
import com.elriren.realestate.widget.REKeywordSelector;
import com.elriren.realestate.widget.REMoneySelector;
import com.elriren.realestate.widget.RERowSelection;
import com.elriren.realestate.widget.RESwitchSelection;

public class FiltersBinding extends FiltersBaseBinding {

    /**
     * Slot numbers must be unique and smaller than the array size given to mapBindings (49). Index
     * 0 is reserved for the root, which is not listed here.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.txt_where, 1);
        // Slot 2 is cast to ConstraintLayout and becomes FiltersBaseBinding.rootLayout, so this id
        // must name a ConstraintLayout in the layout, or construction throws ClassCastException.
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
        viewIds.put(R.id.title_remate_mortgage, 13);
        viewIds.put(R.id.remates_chip_group, 14);
        viewIds.put(R.id.all_remates_chip, 15);
        viewIds.put(R.id.exclude_remates_chip, 16);
        viewIds.put(R.id.only_remates_chip, 17);
        viewIds.put(R.id.divider_6, 18);
        viewIds.put(R.id.txt_advanced_filters, 19);
        viewIds.put(R.id.input_expenses, 20);
        viewIds.put(R.id.bedroom_selector, 21);
        viewIds.put(R.id.bathroom_selector, 22);
        viewIds.put(R.id.garage_selector, 23);
        viewIds.put(R.id.area_selector, 24);
        viewIds.put(R.id.row_antique, 25);
        viewIds.put(R.id.divider_3, 26);
        viewIds.put(R.id.row_rooms_type, 27);
        viewIds.put(R.id.divider_4, 28);
        viewIds.put(R.id.row_services, 29);
        viewIds.put(R.id.divider_9, 30);
        viewIds.put(R.id.row_general, 31);
        viewIds.put(R.id.divider_10, 32);
        viewIds.put(R.id.row_publish, 33);
        viewIds.put(R.id.divider_11, 34);
        viewIds.put(R.id.row_multimedia, 35);
        viewIds.put(R.id.divider_12, 36);
        viewIds.put(R.id.row_seller_type, 37);
        viewIds.put(R.id.divider_7, 38);
        viewIds.put(R.id.row_areas_privativas, 39);
        viewIds.put(R.id.divider_13, 40);
        viewIds.put(R.id.row_areas_comuns, 41);
        viewIds.put(R.id.divider_14, 42);
        viewIds.put(R.id.row_exterior, 43);
        viewIds.put(R.id.divider_15, 44);
        viewIds.put(R.id.row_keyword, 45);
        viewIds.put(R.id.divider_8, 46);
        viewIds.put(R.id.group_allow_mortgage, 47);
        viewIds.put(R.id.group_remates_mortgage, 48);
    }

    /**
     * All bits set until executeBindings() or invalidateAll() overwrites them.
     */
    public long mDirtyFlags = -1L;

    // Maps the layout's views once and hands them to the constructor below.
    public FiltersBinding(DataBindingComponent component, @NonNull View view) {
        // 49 is the 48 mapped ids plus the root at index 0. Adding a viewIds entry without raising
        // this size would index past the array.
        this(component, view, ViewDataBinding.mapBindings(component, view, 49, null, viewIds));
    }

    private FiltersBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The order follows the base constructor, not the slot numbers. For example, the first
        // argument is slot 15 (all_remates_chip), and slot 1 (txt_where) is passed last. Each cast
        // must match the widget class in the layout.
        super(component, view, 0,
                (Chip) bindings[15],
                (REAreaSelector) bindings[24],
                (REButtonSelector) bindings[22],
                (REButtonSelector) bindings[21],
                (View) bindings[5],
                (View) bindings[32],
                (View) bindings[34],
                (View) bindings[36],
                (View) bindings[40],
                (View) bindings[42],
                (View) bindings[44],
                (View) bindings[26],
                (View) bindings[28],
                (View) bindings[10],
                (View) bindings[18],
                (View) bindings[38],
                (View) bindings[46],
                (View) bindings[30],
                (Chip) bindings[16],
                (REButtonSelector) bindings[23],
                (Group) bindings[47],
                (Group) bindings[48],
                (RECondoFeeSelector) bindings[20],
                (REMoneySelector) bindings[8],
                (Chip) bindings[17],
                (RecyclerView) bindings[4],
                (ChipGroup) bindings[14],
                (REButtonSelector) bindings[7],
                (RERowSelection) bindings[25],
                (RERowSelection) bindings[41],
                (RERowSelection) bindings[39],
                (RERowSelection) bindings[43],
                (RERowSelection) bindings[31],
                (REKeywordSelector) bindings[45],
                (RERowSelection) bindings[35],
                (RERowSelection) bindings[6],
                (RERowSelection) bindings[33],
                (RERowSelection) bindings[27],
                (RERowSelection) bindings[37],
                (RERowSelection) bindings[29],
                (RESwitchSelection) bindings[12],
                (RESwitchSelection) bindings[11],
                (RESwitchSelection) bindings[9],
                (TextView) bindings[13],
                (TextView) bindings[19],
                (TextView) bindings[3],
                (ConstraintLayout) bindings[2],
                (TextView) bindings[1]);
        ((ScrollView) bindings[0]).setTag(null);
        // Stores this binding on the root view so that later binding lookups on that view return
        // this instance.
        view.setTag(R.id.dataBinding, this);
        // Called last, after every field is set, so the rebind it schedules sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The layout binds no variables, so clearing the flag under the lock is all that ends the
        // pending state.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock as the writers, so a flag change made on another thread is
        // seen.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // Any nonzero value means pending. Here it replaces the initial -1 with 1, and
        // requestRebind then schedules the pass that calls executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}

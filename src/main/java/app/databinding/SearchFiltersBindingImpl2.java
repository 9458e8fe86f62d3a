/*
 * Builds SearchFiltersLayoutBinding for a search filter screen. The screen has location texts, a
 * filter list, property type, rooms and money selectors, two switches, a chip group of three
 * chips, dividers, two constraint groups and a search button. Twenty ids map to slots 1 to 20, and
 * mapBindings fills a 21-element array with the root CoordinatorLayout at slot 0. The constructor
 * casts each slot and forwards it in the parent's order. No expressions are bound, so the dirty
 * flag only signals a pending pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.elriren.realestate.adondevivir.R;

public class SearchFiltersBindingImpl2 extends SearchFiltersLayoutBinding {
  /**
   * Slots must stay unique and smaller than the array length given in the public constructor. For
   * example, btn_search maps to 18, so bindings[18] is cast to Button.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();
      static {
    viewIdMap.put(R.id.txt_where, 1);
    viewIdMap.put(R.id.txt_select_location, 2);
    viewIdMap.put(R.id.txt_location_selected, 3);
    viewIdMap.put(R.id.recycler_filters, 4);
    viewIdMap.put(R.id.row_property_type, 5);
    viewIdMap.put(R.id.rooms_selector, 6);
    viewIdMap.put(R.id.money_selector, 7);
    viewIdMap.put(R.id.switch_exclude_under_develop, 8);
    viewIdMap.put(R.id.divider_7, 9);
    viewIdMap.put(R.id.title_remate_mortgage, 10);
    viewIdMap.put(R.id.remates_chip_group, 11);
    viewIdMap.put(R.id.all_remates_chip, 12);
    viewIdMap.put(R.id.exclude_remates_chip, 13);
    viewIdMap.put(R.id.only_remates_chip, 14);
    viewIdMap.put(R.id.divider_5, 15);
    viewIdMap.put(R.id.switch_allow_mortgage, 16);
    viewIdMap.put(R.id.divider_6, 17);
    viewIdMap.put(R.id.btn_search, 18);
    viewIdMap.put(R.id.group_allow_mortgage, 19);
    viewIdMap.put(R.id.group_remates_mortgage, 20);
  }

  public SearchFiltersBindingImpl2(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, viewIdMap));
  }
  private SearchFiltersBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The first argument is slot 12 (all_remates_chip), not slot 1, because the arguments follow
    // the parent's parameter order. The constraint groups at slots 19 and 20 are passed seventh
    // and eighth.
    super(bindingComponent, root, 0
        , (com.google.android.material.chip.Chip) bindings[12]
        , (android.widget.Button) bindings[18]
        , (android.view.View) bindings[15]
        , (android.view.View) bindings[17]
        , (android.view.View) bindings[9]
        , (com.google.android.material.chip.Chip) bindings[13]
        , (androidx.constraintlayout.widget.Group) bindings[19]
        , (androidx.constraintlayout.widget.Group) bindings[20]
        , (com.elriren.realestate.widget.REMoneySelector) bindings[7]
        , (com.google.android.material.chip.Chip) bindings[14]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (com.google.android.material.chip.ChipGroup) bindings[11]
        , (com.elriren.realestate.widget.REButtonSelector) bindings[6]
        , (com.elriren.realestate.widget.RERowSelection) bindings[5]
        , (com.elriren.realestate.widget.RESwitchSelection) bindings[16]
        , (com.elriren.realestate.widget.RESwitchSelection) bindings[8]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
    // The binding tags the root so it can be found from the view. invalidateAll then sets flag 0
    // and schedules the first executeBindings.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
        return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 0 is the only flag here. While it is set, hasPendingBindings() reports pending work.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): null
    */
}

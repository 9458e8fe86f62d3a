/*
 * Binds the advanced filters layout. A static table maps each view id to a slot, mapBindings fills
 * a 35-element array from the root, and the private constructor casts each slot and passes the
 * views to the parent in a fixed order. The layout has no binding expressions and no observed
 * fields, so the dirty flag only records whether a pass is pending: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.elriren.realestate.adondevivir.R;

public class AdvancedFiltersBindingImpl extends ExtendedFiltersLayoutBinding {
  /**
   * Slot numbers run from 1 to 34, and slot 0 is left for the root. For example, a view with id
   * row_keyword lands in bindings[33] and is then cast to REKeywordSelector. A new view needs its
   * own unused slot and a larger array length in the public constructor.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();
      static {
    viewIdMap.put(R.id.txt_where, 1);
    viewIdMap.put(R.id.txt_select_location, 2);
    viewIdMap.put(R.id.txt_location_selected, 3);
    viewIdMap.put(R.id.recycler_filters, 4);
    viewIdMap.put(R.id.divider_1, 5);
    viewIdMap.put(R.id.row_property_type, 6);
    viewIdMap.put(R.id.rooms_selector, 7);
    viewIdMap.put(R.id.money_selector, 8);
    viewIdMap.put(R.id.switch_exclude_under_develop, 9);
    viewIdMap.put(R.id.divider_5, 10);
    viewIdMap.put(R.id.txt_advanced_filters, 11);
    viewIdMap.put(R.id.input_expenses, 12);
    viewIdMap.put(R.id.bedroom_selector, 13);
    viewIdMap.put(R.id.bathroom_selector, 14);
    viewIdMap.put(R.id.garage_selector, 15);
    viewIdMap.put(R.id.area_selector, 16);
    viewIdMap.put(R.id.row_antique, 17);
    viewIdMap.put(R.id.divider_3, 18);
    viewIdMap.put(R.id.row_rooms_type, 19);
    viewIdMap.put(R.id.divider_4, 20);
    viewIdMap.put(R.id.row_services, 21);
    viewIdMap.put(R.id.divider_6, 22);
    viewIdMap.put(R.id.row_general, 23);
    viewIdMap.put(R.id.divider_9, 24);
    viewIdMap.put(R.id.row_publish, 25);
    viewIdMap.put(R.id.divider_10, 26);
    viewIdMap.put(R.id.row_multimedia, 27);
    viewIdMap.put(R.id.divider_11, 28);
    viewIdMap.put(R.id.row_seller_type, 29);
    viewIdMap.put(R.id.divider_7, 30);
    viewIdMap.put(R.id.row_exterior, 31);
    viewIdMap.put(R.id.divider_8, 32);
    viewIdMap.put(R.id.row_keyword, 33);
    viewIdMap.put(R.id.divider_12, 34);
  }

  public AdvancedFiltersBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // The array length is 35: the 34 mapped slots plus slot 0 for the root ScrollView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 35, null, viewIdMap));
  }
  private AdvancedFiltersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the parent constructor's parameter order, not slot order. Each cast
    // checks the view's type at that slot, and a mismatch throws ClassCastException here.
    super(bindingComponent, root, 0
        , (com.elriren.realestate.widget.REAreaSelector) bindings[16]
        , (com.elriren.realestate.widget.REButtonSelector) bindings[14]
        , (com.elriren.realestate.widget.REButtonSelector) bindings[13]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[26]
        , (android.view.View) bindings[28]
        , (android.view.View) bindings[34]
        , (android.view.View) bindings[18]
        , (android.view.View) bindings[20]
        , (android.view.View) bindings[10]
        , (android.view.View) bindings[22]
        , (android.view.View) bindings[30]
        , (android.view.View) bindings[32]
        , (android.view.View) bindings[24]
        , (com.elriren.realestate.widget.REButtonSelector) bindings[15]
        , (com.elriren.realestate.widget.RECondoFeeSelector) bindings[12]
        , (com.elriren.realestate.widget.REMoneySelector) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (com.elriren.realestate.widget.REButtonSelector) bindings[7]
        , (com.elriren.realestate.widget.RERowSelection) bindings[17]
        , (com.elriren.realestate.widget.RERowSelection) bindings[31]
        , (com.elriren.realestate.widget.RERowSelection) bindings[23]
        , (com.elriren.realestate.widget.REKeywordSelector) bindings[33]
        , (com.elriren.realestate.widget.RERowSelection) bindings[27]
        , (com.elriren.realestate.widget.RERowSelection) bindings[6]
        , (com.elriren.realestate.widget.RERowSelection) bindings[25]
        , (com.elriren.realestate.widget.RERowSelection) bindings[19]
        , (com.elriren.realestate.widget.RERowSelection) bindings[29]
        , (com.elriren.realestate.widget.RERowSelection) bindings[21]
        , (com.elriren.realestate.widget.RESwitchSelection) bindings[9]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    ((android.widget.ScrollView) bindings[0]).setTag(null);
    // Tagging the root with this binding lets it be looked up later from the view. invalidateAll
    // then replaces the all-ones starting flags with flag 0 and schedules the first
    // executeBindings.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  /**
   * With nothing to bind, a pass only resets the flags under the lock. After that,
   * hasPendingBindings returns false until the next invalidateAll.
   */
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
        // Flag 0 is the only flag. While it is set, hasPendingBindings() reports pending work.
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

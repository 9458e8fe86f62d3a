/*
 * Concrete binding for a layout with a CoordinatorLayout root and thirteen views found by id,
 * including a money selector, a button selector, a row selection, two switches, a RecyclerView and
 * a search button. The public constructor has mapBindings fill a 14-slot array using
 * viewIdToIndex. The private constructor casts the slots to their widget types, passes them to the
 * superclass, tags the root with this binding and calls invalidateAll. No values are bound:
 * invalidateAll sets dirtyFlags to 0x1, hasPendingBindings reports it, and executeBindings clears
 * it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.elriren.realestate.adondevivir.R;

public class SearchFiltersBindingImpl extends SearchFiltersBinding3 {

/**
 * Slots 1 to 13 are used once each with no gaps, and slot 0 is left for the root; a new view needs
 * the next slot, a larger count below and a cast in the super call.
 */
public static final android.util.SparseIntArray viewIdToIndex = new android.util.SparseIntArray();
	
	static {
		
		viewIdToIndex.put(R.id.txt_where, 1);
		viewIdToIndex.put(R.id.txt_select_location, 2);
		viewIdToIndex.put(R.id.txt_location_selected, 3);
		viewIdToIndex.put(R.id.recycler_filters, 4);
		viewIdToIndex.put(R.id.row_property_type, 5);
		viewIdToIndex.put(R.id.rooms_selector, 6);
		viewIdToIndex.put(R.id.money_selector, 7);
		viewIdToIndex.put(R.id.switch_exclude_under_develop, 8);
		viewIdToIndex.put(R.id.divider_5, 9);
		viewIdToIndex.put(R.id.switch_allow_mortgage, 10);
		viewIdToIndex.put(R.id.divider_6, 11);
		viewIdToIndex.put(R.id.btn_search, 12);
		viewIdToIndex.put(R.id.group_allow_mortgage, 13);
		
	}
	
  public long dirtyFlags = -1;
  public SearchFiltersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull 
      View root) {
    // 14 slots: the root plus the thirteen mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, viewIdToIndex));
  }
  // bindings holds the mapped views at the indices of viewIdToIndex; index 0 is the root
  private SearchFiltersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow superclass order, not slot order: the search button in slot 12 goes first,
    // and the switches go in reverse, slot 10 before slot 8. Slot 2 (txt_select_location) is cast
    // to ConstraintLayout, so the layout view must be one.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[12], (android.view.View) bindings[9], (android.view.View) bindings[11], (androidx.constraintlayout.widget.Group) bindings[13], (com.elriren.realestate.widget.REMoneySelector) bindings[7], (androidx.recyclerview.widget.RecyclerView) bindings[4], (com.elriren.realestate.widget.REButtonSelector) bindings[6], (com.elriren.realestate.widget.RERowSelection) bindings[5], (com.elriren.realestate.widget.RESwitchSelection) bindings[10], (com.elriren.realestate.widget.RESwitchSelection) bindings[8], (android.widget.TextView) bindings[3], (androidx.constraintlayout.widget.ConstraintLayout) bindings[2], (android.widget.TextView) bindings[1]);
    
    ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
    // Keys this binding on the root under the dataBinding id, after the plain tag was cleared, so
    // it can be looked up from the root view later.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  @Override
  public void executeBindings() {
		synchronized(this) {
			this.dirtyFlags = 0;
		}
		
	}
  
	@Override
	public boolean hasPendingBindings() {
		
		synchronized(this) {
			
			if(dirtyFlags!=0) {
				return true;
			}
			
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 0x1L;
		}
		requestRebind();
		
	}

	
}

/*
 * Concrete binding whose ScrollView root holds forty-four views found by id, none of which receive
 * bound values. The public constructor has mapBindings fill a 45-slot array using viewIdToIndex.
 * The private constructor casts each slot to its widget type, hands the slots to the superclass,
 * tags the root with this binding and calls invalidateAll. dirtyFlags acts as a single flag:
 * invalidateAll sets it to 0x1 and requests a rebind, hasPendingBindings reports it while nonzero,
 * and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.elriren.realestate.adondevivir.R;

public class ExtendedFiltersBindingImpl extends ExtendedFiltersBinding {

/**
 * Maps each layout view id to its slot in the mapBindings array. Slots run from 1 to 44 with no
 * gaps or repeats, leaving slot 0 for the root. Adding a view means a new id on the next free
 * slot, a larger count in the public constructor and a matching cast in the super call.
 */
public static final android.util.SparseIntArray viewIdToIndex = new android.util.SparseIntArray();
	
	static {
		
		viewIdToIndex.put(R.id.txt_where, 1);
		viewIdToIndex.put(R.id.txt_select_location, 2);
		viewIdToIndex.put(R.id.txt_location_selected, 3);
		viewIdToIndex.put(R.id.recycler_filters, 4);
		viewIdToIndex.put(R.id.divider_1, 5);
		viewIdToIndex.put(R.id.row_property_type, 6);
		viewIdToIndex.put(R.id.people_selector, 7);
		viewIdToIndex.put(R.id.bed_selector, 8);
		viewIdToIndex.put(R.id.row_pension, 9);
		viewIdToIndex.put(R.id.money_selector, 10);
		viewIdToIndex.put(R.id.divider_6, 11);
		viewIdToIndex.put(R.id.txt_advanced_filters, 12);
		viewIdToIndex.put(R.id.rooms_selector, 13);
		viewIdToIndex.put(R.id.bedroom_selector, 14);
		viewIdToIndex.put(R.id.bathroom_selector, 15);
		viewIdToIndex.put(R.id.garage_selector, 16);
		viewIdToIndex.put(R.id.switch_age, 17);
		viewIdToIndex.put(R.id.divider_age, 18);
		viewIdToIndex.put(R.id.switch_pets, 19);
		viewIdToIndex.put(R.id.divider_pets, 20);
		viewIdToIndex.put(R.id.switch_mobility, 21);
		viewIdToIndex.put(R.id.divider_2, 22);
		viewIdToIndex.put(R.id.row_rooms_type, 23);
		viewIdToIndex.put(R.id.divider_3, 24);
		viewIdToIndex.put(R.id.row_services, 25);
		viewIdToIndex.put(R.id.divider_5, 26);
		viewIdToIndex.put(R.id.row_general, 27);
		viewIdToIndex.put(R.id.divider_4, 28);
		viewIdToIndex.put(R.id.row_publish, 29);
		viewIdToIndex.put(R.id.divider_9, 30);
		viewIdToIndex.put(R.id.row_multimedia, 31);
		viewIdToIndex.put(R.id.divider_10, 32);
		viewIdToIndex.put(R.id.row_seller_type, 33);
		viewIdToIndex.put(R.id.divider_7, 34);
		viewIdToIndex.put(R.id.row_areas_privativas, 35);
		viewIdToIndex.put(R.id.divider_13, 36);
		viewIdToIndex.put(R.id.row_areas_comuns, 37);
		viewIdToIndex.put(R.id.divider_14, 38);
		viewIdToIndex.put(R.id.row_exterior, 39);
		viewIdToIndex.put(R.id.divider_15, 40);
		viewIdToIndex.put(R.id.group_row_pension, 41);
		viewIdToIndex.put(R.id.group_filters_zp, 42);
		viewIdToIndex.put(R.id.row_keyword, 43);
		viewIdToIndex.put(R.id.divider_16, 44);
		
	}
	
  public long dirtyFlags = -1;
  public ExtendedFiltersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull 
      View root) {
    // 45 is the array length: the root in slot 0 plus the 44 mapped views; the count must reach
    // past the highest index in the map.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 45, null, viewIdToIndex));
  }
  // bindings holds the mapped views at the indices of viewIdToIndex; index 0 is the root
  private ExtendedFiltersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass constructor's parameter order, not slot order: the first
    // argument is slot 15 (bathroom_selector) and the second is slot 8 (bed_selector). Each cast
    // must match the view class in the layout, or construction throws ClassCastException; slot 2
    // (txt_select_location) is passed as a ConstraintLayout.
    super(bindingComponent, root, 0
        , (com.elriren.realestate.widget.REButtonSelector) bindings[15], (com.elriren.realestate.widget.REButtonSelector) bindings[8], (com.elriren.realestate.widget.REButtonSelector) bindings[14], (android.view.View) bindings[5], (android.view.View) bindings[32], (android.view.View) bindings[36], (android.view.View) bindings[38], (android.view.View) bindings[40], (android.view.View) bindings[44], (android.view.View) bindings[22], (android.view.View) bindings[24], (android.view.View) bindings[28], (android.view.View) bindings[26], (android.view.View) bindings[11], (android.view.View) bindings[34], (android.view.View) bindings[30], (android.view.View) bindings[18], (android.view.View) bindings[20], (com.elriren.realestate.widget.REButtonSelector) bindings[16], (androidx.constraintlayout.widget.Group) bindings[42], (androidx.constraintlayout.widget.Group) bindings[41], (com.elriren.realestate.widget.REMoneySelector) bindings[10], (com.elriren.realestate.widget.REButtonSelector) bindings[7], (androidx.recyclerview.widget.RecyclerView) bindings[4], (com.elriren.realestate.widget.REButtonSelector) bindings[13], (com.elriren.realestate.widget.RERowSelection) bindings[37], (com.elriren.realestate.widget.RERowSelection) bindings[35], (com.elriren.realestate.widget.RERowSelection) bindings[39], (com.elriren.realestate.widget.RERowSelection) bindings[27], (com.elriren.realestate.widget.REKeywordSelector) bindings[43], (com.elriren.realestate.widget.RERowSelection) bindings[31], (com.elriren.realestate.widget.RERowSelection) bindings[9], (com.elriren.realestate.widget.RERowSelection) bindings[6], (com.elriren.realestate.widget.RERowSelection) bindings[29], (com.elriren.realestate.widget.RERowSelection) bindings[23], (com.elriren.realestate.widget.RERowSelection) bindings[33], (com.elriren.realestate.widget.RERowSelection) bindings[25], (com.elriren.realestate.widget.RESwitchSelection) bindings[17], (com.elriren.realestate.widget.RESwitchSelection) bindings[21], (com.elriren.realestate.widget.RESwitchSelection) bindings[19], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[3], (androidx.constraintlayout.widget.ConstraintLayout) bindings[2], (android.widget.TextView) bindings[1]);
    
    ((android.widget.ScrollView) bindings[0]).setTag(null);
    // Keys this binding on the root under the dataBinding id, separate from the plain tag cleared
    // above, so the binding can be looked up from the root view.
    root.setTag(R.id.dataBinding, this);
    // Runs last, after the super call and tagging, so the first rebind is requested only once the
    // views and tag are in place.
    invalidateAll();
  }
  @Override
  public void executeBindings() {
		// There is nothing to apply for this layout, so a rebind pass only resets the flag that
		// hasPendingBindings reads.
		synchronized(this) {
			this.dirtyFlags = 0;
		}
		
	}
  
	@Override
	public boolean hasPendingBindings() {
		
		synchronized(this) {
			
			// Nonzero from construction, or after invalidateAll, until the next executeBindings
			// clears it.
			if(dirtyFlags!=0) {
				return true;
			}
			
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		// Overwrites rather than ORs, since this layout has just one flag bit.
		synchronized(this) {
			dirtyFlags = 0x1L;
		}
		requestRebind();
		
	}

	
}

/*
 * Concrete binding for a layout whose ConstraintLayout root holds three TextViews found by id. The
 * public constructor has mapBindings fill a slot array using viewIdToIndex. The private
 * constructor casts the slots, passes them to the superclass, tags the root with this binding and
 * calls invalidateAll. No values are bound: invalidateAll sets dirtyFlags to 0x1 and requests a
 * rebind, hasPendingBindings reports the flag, and executeBindings only clears it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.elriren.realestate.adondevivir.R;

public class DescriptionBindingImpl extends DescriptionBinding {

public static final android.util.SparseIntArray viewIdToIndex = new android.util.SparseIntArray();
	
	static {
		
		viewIdToIndex.put(R.id.txt_posting_date, 1);
		viewIdToIndex.put(R.id.txt_description, 2);
		viewIdToIndex.put(R.id.txt_more_description, 3);
		
	}
	
  public long dirtyFlags = -1;
  public DescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull 
      View root) {
    // Four slots: the root at 0 plus the three ids mapped to 1 to 3; the count must cover every
    // index in the map.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdToIndex));
  }
  // bindings holds the mapped views at the indices of viewIdToIndex; index 0 is the root
  private DescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order: slot 2 (txt_description)
    // goes first and slot 1 (txt_posting_date) last.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[1]);
    
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // Stores this binding on the root under the dataBinding key, after the line above cleared the
    // root's plain tag, so the binding can later be looked up from the root view.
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

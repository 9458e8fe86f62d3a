/*
 * Concrete binding for a layout whose ConstraintLayout root holds six views found by id, including
 * a Group and a Guideline. The public constructor has mapBindings fill a seven-slot array using
 * viewIdToIndex, and the private one casts the slots and passes them to the superclass. It then
 * tags the root with this binding and calls invalidateAll. No values are bound: dirtyFlags is set
 * to 0x1 by invalidateAll, reported by hasPendingBindings and cleared by executeBindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.elriren.realestate.adondevivir.R;

public class NoResultsBindingImpl extends NoResultsBinding {

public static final android.util.SparseIntArray viewIdToIndex = new android.util.SparseIntArray();
	
	static {
		
		viewIdToIndex.put(R.id.btn_listing, 1);
		viewIdToIndex.put(R.id.img_empty, 2);
		viewIdToIndex.put(R.id.txt_subtitle, 3);
		viewIdToIndex.put(R.id.txt_title, 4);
		viewIdToIndex.put(R.id.no_results_group, 5);
		viewIdToIndex.put(R.id.guideline9, 6);
		
	}
	
  public long dirtyFlags = -1;
  public NoResultsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull 
      View root) {
    // Seven slots: the root at 0 plus the six ids numbered 1 to 6 in the static block.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdToIndex));
  }
  // bindings holds the mapped views at the indices of viewIdToIndex; index 0 is the root
  private NoResultsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Example: guideline9 is mapped to slot 6 but goes second, because the superclass takes it
    // right after the button; the layout view must be a Guideline for the cast to hold.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1], (androidx.constraintlayout.widget.Guideline) bindings[6], (android.widget.ImageView) bindings[2], (androidx.constraintlayout.widget.Group) bindings[5], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4]);
    
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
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

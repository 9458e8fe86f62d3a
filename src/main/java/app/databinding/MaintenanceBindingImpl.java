/*
 * Concrete binding for a layout whose ConstraintLayout root holds four views found by id: an
 * image, two texts and a button. The public constructor has mapBindings fill a five-slot array,
 * and the private one casts the slots and passes them to the superclass. It then tags the root
 * with this binding and calls invalidateAll. No data is bound: dirtyFlags only records that a
 * rebind is due, holding 0x1 from invalidateAll until executeBindings zeroes it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.elriren.realestate.adondevivir.R;

public class MaintenanceBindingImpl extends MaintenanceBinding {

public static final android.util.SparseIntArray viewIdToIndex = new android.util.SparseIntArray();
	
	static {
		
		viewIdToIndex.put(R.id.maintenance_logo, 1);
		viewIdToIndex.put(R.id.title_maintenance, 2);
		viewIdToIndex.put(R.id.description_maintenance, 3);
		viewIdToIndex.put(R.id.go_to_the_portal, 4);
		
	}
	
  public long dirtyFlags = -1;
  public MaintenanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull 
      View root) {
    // Five slots: the root at 0 plus the four ids mapped to 1 to 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdToIndex));
  }
  // bindings holds the mapped views at the indices of viewIdToIndex; index 0 is the root
  private MaintenanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots go in superclass parameter order: slot 3 (description_maintenance) first, then the
    // button in slot 4, the image in slot 1 and slot 2 (title_maintenance) last.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3], (android.widget.Button) bindings[4], (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2]);
    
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

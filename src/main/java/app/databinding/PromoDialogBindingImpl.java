/*
 * Concrete binding for the dialog layout, with a ConstraintLayout root and five views found by id:
 * a close image, two texts and two buttons. The public constructor has mapBindings fill a six-slot
 * array using viewIdToIndex, and the private one casts the slots and passes them to the
 * superclass. It then tags the root with this binding and calls invalidateAll. No values are
 * bound: dirtyFlags is set to 0x1, reported by hasPendingBindings and cleared by executeBindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.elriren.realestate.adondevivir.R;

public class PromoDialogBindingImpl extends PromoDialogBinding {

public static final android.util.SparseIntArray viewIdToIndex = new android.util.SparseIntArray();
	
	static {
		
		viewIdToIndex.put(R.id.img_close, 1);
		viewIdToIndex.put(R.id.title, 2);
		viewIdToIndex.put(R.id.description, 3);
		viewIdToIndex.put(R.id.btn_acept, 4);
		viewIdToIndex.put(R.id.btn_omitir, 5);
		
	}
	
  public long dirtyFlags = -1;
  public PromoDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull 
      View root) {
    // Six slots: the root at 0 plus the five ids mapped to 1 to 5.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdToIndex));
  }
  // bindings holds the mapped views at the indices of viewIdToIndex; index 0 is the root
  private PromoDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow superclass order: btn_acept in slot 4 first, btn_omitir in slot 5 second,
    // and the close image from slot 1 fourth.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[4], (android.widget.Button) bindings[5], (android.widget.TextView) bindings[3], (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2]);
    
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

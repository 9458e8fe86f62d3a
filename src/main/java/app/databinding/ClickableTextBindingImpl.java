/*
 * Concrete binding whose root view is itself the TextView that receives a stored click listener.
 * setClickListener records the listener, raises bit 0x1 in dirtyFlags, notifies observers and
 * requests a rebind, while invalidateAll raises bit 0x2. The later executeBindings pass snapshots
 * and clears the bits, then sets the listener on the view when either bit was raised.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.elriren.realestate.adondevivir.R;

public class ClickableTextBindingImpl extends ClickableTextBase {

  public long dirtyFlags = -1;

  public ClickableTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull 
      View root) {
    // With one slot and no id map, slot 0 from mapBindings is the root, so the root must be a
    // TextView for this cast to succeed.
    super(bindingComponent, root, 0
        , (android.widget.TextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
    
    this.textView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  @Override
  public void setClickListener(View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized(this) {
		dirtyFlags |= 0x1L;
		
	}
		notifyPropertyChanged(6);
		
		requestRebind();
		
	}
  @Override
  public void executeBindings() {
    long dirtyFlags;
	// Copying and clearing under one lock means a listener set after the snapshot keeps its bit
	// raised for the next pass.
	synchronized(this) {
          dirtyFlags = this.dirtyFlags;
          this.dirtyFlags = 0;
          
		}

		View.OnClickListener clickListener = this.clickListener;
		// Example: just after construction dirtyFlags is 0x2, and 0x2 & 0x3 = 2, so the listener
		// is applied even while it is still null.
		if((dirtyFlags & 0x3L) != 0) {
			
		    this.textView.setOnClickListener(clickListener);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 0x2L;
		}
		requestRebind();
		
	}

	
}

/*
 * Concrete binding for a layout whose ConstraintLayout root holds seven views found by id: an
 * inner ConstraintLayout, two texts and four buttons. The public constructor has mapBindings fill
 * an eight-slot array using viewIdToIndex, and the private one casts the slots and passes them to
 * the superclass. It then tags the root with this binding and calls invalidateAll. No values are
 * bound; dirtyFlags only marks a pending rebind, from invalidateAll's 0x1 until executeBindings
 * zeroes it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.elriren.realestate.adondevivir.R;

public class QuestionsBindingImpl extends QuestionsBinding {

public static final android.util.SparseIntArray viewIdToIndex = new android.util.SparseIntArray();
	
	static {
		
		// The buttons get slots 4 to 7 in reverse of their field names: btn_question_three is 4
		// and btn_question_cero is 7.
		viewIdToIndex.put(R.id.constraintLayout4, 1);
		viewIdToIndex.put(R.id.title, 2);
		viewIdToIndex.put(R.id.title_second, 3);
		viewIdToIndex.put(R.id.btn_question_three, 4);
		viewIdToIndex.put(R.id.btn_question_two, 5);
		viewIdToIndex.put(R.id.btn_question_one, 6);
		viewIdToIndex.put(R.id.btn_question_cero, 7);
		
	}
	
  public long dirtyFlags = -1;
  public QuestionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull 
      View root) {
    // Eight slots: the root at 0 plus the seven ids mapped to 1 to 7.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdToIndex));
  }
  // bindings holds the mapped views at the indices of viewIdToIndex; index 0 is the root
  private QuestionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Example: slot 7 (btn_question_cero) is the first argument and slot 4 (btn_question_three)
    // the third, so changing the map means rechecking every index in this call.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[7], (android.widget.Button) bindings[6], (android.widget.Button) bindings[4], (android.widget.Button) bindings[5], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3]);
    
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

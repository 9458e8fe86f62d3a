/*
 * Connects a dialog layout to DialogLayoutBinding. View ids map to slots 1 to 9, and mapBindings
 * gathers those views, plus the root at slot 0, into a 10-element array. The constructor casts
 * each slot and forwards it. The layout has no expressions, so the dirty flag only tracks whether
 * a pass is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.elriren.realestate.adondevivir.R;

public class DialogLayoutBindingImpl extends DialogLayoutBinding {
  public static final SparseIntArray viewIdMap = new SparseIntArray();
      static {
    viewIdMap.put(R.id.txt_title, 1);
    viewIdMap.put(R.id.txt_info, 2);
    viewIdMap.put(R.id.txt_button_decline, 3);
    viewIdMap.put(R.id.txt_button_send_filter, 4);
    viewIdMap.put(R.id.textView5, 5);
    viewIdMap.put(R.id.textView6, 6);
    viewIdMap.put(R.id.textView7, 7);
    viewIdMap.put(R.id.close_cross, 8);
    viewIdMap.put(R.id.txt_button_accept, 9);
  }

  public DialogLayoutBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIdMap));
  }
  private DialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the parent's parameter order. For example, close_cross sits at slot 8
    // and becomes closeButton, and txt_button_accept at slot 9 becomes acceptButton.
    super(bindingComponent, root, 0
        , (android.widget.ImageButton) bindings[8]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[3]
        , (android.widget.Button) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // Tagging the root lets the binding be found from the view. invalidateAll then sets flag 0 and
    // schedules the first pass.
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

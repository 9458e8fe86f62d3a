package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.elriren.realestate.adondevivir.R;

public class NameLocationBindingImpl extends ClickableTextBinding {
  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the array needs 3
   * entries.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();
      static {
    viewIdMap.put(R.id.txt_name, 1);
    viewIdMap.put(R.id.txt_location, 2);
  }
  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public NameLocationBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
  }
  private NameLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 (txt_location) is passed before slot 1 (txt_name) to match the parent constructor's
    // parameter order.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Field initializers have run by now and set every flag bit. invalidateAll() narrows that to flag 1.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = this.clickListener;
    // Mask 0x3 covers flag 0 (listener changed) and flag 1 (set by invalidateAll()). The listener is therefore
    // applied on the first pass and again after each change.
    if (((dirtyFlags & 0x3) != 0)) {

        rootLayout.setOnClickListener(clickListener);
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
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    */
  @Override
  public void setClickListener(android.view.View.OnClickListener ClickListener) {
    // The listener is stored before flag 0 is raised, so a pass that sees the flag reads the new
    // value.
    this.clickListener = ClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    requestRebind();
  }
}

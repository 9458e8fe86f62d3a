/*
 * Builds PostingDescriptionBinding from a layout. Five view ids map to slots 1 to 5, and
 * mapBindings collects them with the root at slot 0; the constructor then forwards them to the
 * parent. Nothing is bound, so a pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.elriren.realestate.adondevivir.R;

public class PostingDescriptionBindingImpl extends PostingDescriptionBinding {
  public static final SparseIntArray viewIdMap = new SparseIntArray();
      static {
    viewIdMap.put(R.id.txt_parent_project, 1);
    viewIdMap.put(R.id.txt_posting_date, 2);
    viewIdMap.put(R.id.txt_title, 3);
    viewIdMap.put(R.id.txt_description, 4);
    viewIdMap.put(R.id.txt_view_more_description, 5);
  }

  public PostingDescriptionBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdMap));
  }
  private PostingDescriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 4 (txt_description) goes first because the parent expects the description first. Slots
    // 1, 2, 3 and 5 follow as parent project, posting date, title and view-more text.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // Tagging the root makes the binding findable from the view, and invalidateAll then marks one
    // pending pass.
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

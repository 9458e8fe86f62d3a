/*
 * Builds MapSearchBinding from an inflated layout. Eight view ids map to slots 1 to 8, and
 * mapBindings fills a 9-element array with the root ConstraintLayout at slot 0. The constructor
 * casts each slot to the type the parent expects. No expressions are bound, so the dirty flag only
 * marks a pending pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.elriren.realestate.adondevivir.R;

public class MapSearchBindingImpl extends MapSearchBinding {
  public static final SparseIntArray viewIdMap = new SparseIntArray();
      static {
    viewIdMap.put(R.id.lyt_draw_map, 1);
    viewIdMap.put(R.id.btn_location, 2);
    viewIdMap.put(R.id.btn_draw, 3);
    viewIdMap.put(R.id.bottomSeparator, 4);
    viewIdMap.put(R.id.recycler, 5);
    viewIdMap.put(R.id.crd, 6);
    viewIdMap.put(R.id.txt_cant_postings, 7);
    viewIdMap.put(R.id.btn_search_in_zone, 8);
  }

  public MapSearchBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIdMap));
  }
  private MapSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order follows the parent's parameters rather than the slots. For example, lyt_draw_map
    // is slot 1 and becomes mapLayout, and btn_search_in_zone is slot 8 and becomes
    // postingsButton.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[4]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
        , (android.widget.Button) bindings[8]
        , (androidx.cardview.widget.CardView) bindings[6]
        , (android.widget.FrameLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.TextView) bindings[7]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  /**
   * A pass clears the flags under the same lock that invalidateAll uses, so a flag set
   * concurrently is either cleared by this pass or seen by the next one.
   */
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

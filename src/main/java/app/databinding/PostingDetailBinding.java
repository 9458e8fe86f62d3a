/*
 * Binding for a posting detail screen. It maps a chevron image, a RecyclerView and an included
 * contact bar, which it treats as a nested ContactButtonsBase binding. Invalidation, pending
 * checks and execution each cover this binding's flag and then the nested one, so a rebind of the
 * screen also rebinds the contact bar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elriren.realestate.adondevivir.R;

public class PostingDetailBinding extends ListScreenBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    
    /**
     * Starts with every bit set; the invalidateAll() call at the end of construction overwrites it with 0x2.
     */
    public long dirtyFlags = -1;
    static {
        // Five slots: the root at 0, a container at 1, the included contact_bar_posting_detail at
        // 2 inside that container, then img_chevron at 3 and recycler at 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(
            1, new String[]{"contact_bar_posting_detail"},
            new int[]{2}, new int[]{R.layout.contact_bar_posting_detail});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_chevron, 3);
        sViewsWithIds.put(R.id.recycler, 4);
    }

    public PostingDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    // The views are mapped once and handed over here
    private PostingDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The nested binding is the first of ListScreenBinding's view parameters. Slot 2 is cast
        // to ContactButtonsBase because mapBindings puts the included layout's binding there.
        super(bindingComponent, root, 1
                , (ContactButtonsBase) bindings[2]
                , (ImageView) bindings[3]
                , (RecyclerView) bindings[4]
                );
        // Registers this binding as the container of contactBar, so the nested binding's rebind
        // requests are routed through this one.
        if (this.contactBar != null) {
            setContainedBinding(this.contactBar);
        }
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // contactBar is invalidated before this binding requests its own rebind, so the next pass
        // finds both marked dirty.
        contactBar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the contact bar alone is enough to report pending work for the whole
        // screen.
        if (contactBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0x0L;
        }
        // Runs the contact bar's pending bindings inside this pass, after this binding's flag is
        // cleared.
        executeBindingsOn(contactBar);
    }
}

/*
 * Binds the full-screen slide pager, which includes a contact bar layout. The constructor maps
 * four views by id and the included binding into a six-slot array, stores them in public fields,
 * and registers the contact bar as a contained binding. invalidateAll, hasPendingBindings and
 * executeBindings each pass through to the contact bar, so the pager and its bar are invalidated,
 * checked and executed together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.elriren.realestate.adondevivir.R;

public class FragmentFullScreenSlidePagerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include sits directly in the root at slot 0, and its binding goes to slot 5; the
        // four ids fill slots 1 to 4, with view_pager at 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"contact_bar_posting_detail"},
            new int[] {5},
            new int[] {R.layout.contact_bar_posting_detail});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.page_counter, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
        sViewsWithIds.put(R.id.next_button, 4);
    }

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final TextView pageCounter;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final ImageButton nextButton;

    @NonNull
    public final ContactButtonsBase contactBar;

    private long mDirtyFlags = -1;

    public FragmentFullScreenSlidePagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentFullScreenSlidePagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.backButton = (ImageButton) bindings[1];
        this.pageCounter = (TextView) bindings[2];
        this.viewPager = (ViewPager2) bindings[3];
        this.nextButton = (ImageButton) bindings[4];
        this.contactBar = (ContactButtonsBase) bindings[5];
        // Makes this binding the contact bar's container, so a rebind the bar requests is routed
        // to this binding.
        setContainedBinding(this.contactBar);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidating the child marks it dirty, so the executeBindingsOn call in this binding's
        // next pass also rebinds it.
        contactBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding is clean, a dirty contact bar keeps the answer true.
        if (contactBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(contactBar);
    }
}

/*
 * Data binding for an onboarding location page: search and current location texts and a filter
 * RecyclerView under a root LinearLayout, with no bound expressions. mapBindings fills four slots,
 * the root at 0 and the three views at 1 to 3 by the ids in sViewsWithIds. The private constructor
 * copies slots 1 to 3 into the fields, clears the root's tag, registers itself under
 * R.id.dataBinding and calls invalidateAll. The dirty flag, under the instance lock, is set by
 * invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elriren.realestate.adondevivir.R;

public class WelcomeOnboardingPageThreeFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_location, 1);
        sViewsWithIds.put(R.id.current_location, 2);
        sViewsWithIds.put(R.id.filter_list, 3);
    }

    @NonNull
    public final TextView searchLocation;

    @NonNull
    public final TextView currentLocation;

    @NonNull
    public final RecyclerView filterList;

    private long mDirtyFlags = -1;

    public WelcomeOnboardingPageThreeFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count is the highest slot in sViewsWithIds plus one, for the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private WelcomeOnboardingPageThreeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.searchLocation = (TextView) bindings[1];
        this.currentLocation = (TextView) bindings[2];
        this.filterList = (RecyclerView) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

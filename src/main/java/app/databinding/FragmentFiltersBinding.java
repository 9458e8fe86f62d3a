/*
 * Holds the filters screen's views directly, with no separate parent binding. The constructor maps
 * eight views by id into a ten-slot array, casts each into a public final field, and exposes the
 * action button a second time as searchButton. The dirty flag is guarded by this object's lock:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it. There are no
 * layout variables, so executeBindings sets nothing on the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.elriren.realestate.adondevivir.R;
import com.google.android.material.tabs.TabLayout;

public class FragmentFiltersBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 to 8 in order, from menu_button at 1 to progress_bar at 8; slot 0
        // holds the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menu_button, 1);
        sViewsWithIds.put(R.id.first_text, 2);
        sViewsWithIds.put(R.id.second_text, 3);
        sViewsWithIds.put(R.id.third_text, 4);
        sViewsWithIds.put(R.id.action_button, 5);
        sViewsWithIds.put(R.id.tabs, 6);
        sViewsWithIds.put(R.id.pager, 7);
        sViewsWithIds.put(R.id.progress_bar, 8);
    }

    @NonNull
    public final ImageButton menuButton;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Refers to the same Button object as actionButton, so a listener or text set through either
     * field replaces what the other set.
     */
    @NonNull
    public final Button searchButton;

    /**
     * Begins with all bits set; the constructor's invalidateAll replaces the value with 1, and
     * executeBindings returns it to 0.
     */
    private long mDirtyFlags = -1;

    public FragmentFiltersBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private FragmentFiltersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: there are no observable variables for the parent to watch.
        super(bindingComponent, root, 0);
        this.menuButton = (ImageButton) bindings[1];
        this.firstText = (TextView) bindings[2];
        this.secondText = (TextView) bindings[3];
        this.thirdText = (TextView) bindings[4];
        this.actionButton = (Button) bindings[5];
        this.tabs = (TabLayout) bindings[6];
        this.pager = (ViewPager) bindings[7];
        this.progressBar = (ProgressBar) bindings[8];
        // The search button is the action button: it shows the result count and applies the search.
        this.searchButton = this.actionButton;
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

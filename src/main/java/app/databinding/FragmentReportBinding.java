/*
 * Binds a layout whose root is a LinearLayout to five views: a LinearLayout, two TextViews, an
 * EditText and a Button. They are handed to the parent binding in slot order. With no variables
 * bound, its flag methods only schedule and clear a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elriren.realestate.adondevivir.R;

public class FragmentReportBinding extends ReportBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // category through report_posting take slots 1 to 5. select_report and observation_count
        // are both TextViews, so their slot order decides which field gets which view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.category, 1);
        sViewsWithIds.put(R.id.select_report, 2);
        sViewsWithIds.put(R.id.etxt_report, 3);
        sViewsWithIds.put(R.id.observation_count, 4);
        sViewsWithIds.put(R.id.report_posting, 5);
    }

    private long mDirtyFlags = -1;

    public FragmentReportBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    /**
     * A view of the wrong type under any mapped id, or a root that is not a LinearLayout, throws
     * ClassCastException here.
     */
    private FragmentReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[1],
                (TextView) bindings[2],
                (EditText) bindings[3],
                (TextView) bindings[4],
                (Button) bindings[5]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Leaves one pending bit, so the first scheduled pass runs executeBindings once.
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
            // Nothing is bound, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
}

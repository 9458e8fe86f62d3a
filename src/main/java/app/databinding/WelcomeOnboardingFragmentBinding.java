/*
 * Data binding for the onboarding screen's frame, with no bound expressions. Under a root
 * LinearLayout it holds close and step views, welcome, title and select texts, a ViewPager2, and
 * skip, next and continue buttons. mapBindings walks the tree, putting the root in slot 0 and each
 * view whose id is listed in sViewsWithIds in that id's slot; the private constructor copies the
 * slots into the fields. mDirtyFlags, read and written under the instance lock, is the only state:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.elriren.realestate.adondevivir.R;

public class WelcomeOnboardingFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to array slots 1 to 9; slot 0 is the root, so the array needs 10 entries,
        // the count passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_close, 1);
        sViewsWithIds.put(R.id.txt_step, 2);
        sViewsWithIds.put(R.id.txt_welcome, 3);
        sViewsWithIds.put(R.id.txt_title, 4);
        sViewsWithIds.put(R.id.txt_select, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
        sViewsWithIds.put(R.id.btn_skip, 7);
        sViewsWithIds.put(R.id.btn_next, 8);
        sViewsWithIds.put(R.id.btn_continue, 9);
    }

    @NonNull
    public final ImageButton btnClose;

    @NonNull
    public final TextView txtStep;

    @NonNull
    public final TextView txtWelcome;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    public final TextView txtSelect;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final Button btnSkip;

    @NonNull
    public final Button btnNext;

    @NonNull
    public final Button btnContinue;

    /**
     * Starts at -1, all bits set, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1;

    public WelcomeOnboardingFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private WelcomeOnboardingFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.btnClose = (ImageButton) bindings[1];
        this.txtStep = (TextView) bindings[2];
        this.txtWelcome = (TextView) bindings[3];
        this.txtTitle = (TextView) bindings[4];
        this.txtSelect = (TextView) bindings[5];
        this.viewPager = (ViewPager2) bindings[6];
        this.btnSkip = (Button) bindings[7];
        this.btnNext = (Button) bindings[8];
        this.btnContinue = (Button) bindings[9];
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

/*
 * Data binding for an onboarding page holding one REButtonSelector under a root LinearLayout, with
 * no bound expressions. mapBindings fills a two-slot array, with the root at 0 and the view whose
 * id is button_selector at 1. The private constructor keeps slot 1 as buttonSelector, clears the
 * root's tag, registers itself on the root under R.id.dataBinding and calls invalidateAll. The
 * dirty flag, guarded by the instance lock, is set by invalidateAll and cleared by
 * executeBindings, which has nothing else to bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elriren.realestate.adondevivir.R;
import com.elriren.realestate.widget.REButtonSelector;

public class WelcomeOnboardingPageFiveFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_selector, 1);
    }

    @NonNull
    public final REButtonSelector buttonSelector;

    private long mDirtyFlags = -1;

    public WelcomeOnboardingPageFiveFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private WelcomeOnboardingPageFiveFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Holds whatever mapBindings found for button_selector; the cast fails if that view is not
        // an REButtonSelector.
        this.buttonSelector = (REButtonSelector) bindings[1];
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

/*
 * Data binding for the first onboarding page: buy, rent, development and two add buttons in a root
 * ConstraintLayout, with no bound expressions. Unlike the other page bindings here, it also keeps
 * the root itself as rootLayout. mapBindings fills six slots, the root at 0 and the five buttons
 * at 1 to 5 by id. The private constructor copies them into fields, clears the root's tag,
 * registers under R.id.dataBinding and calls invalidateAll. The dirty flag, under the instance
 * lock, is set by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elriren.realestate.adondevivir.R;

public class WelcomeOnboardingPageOneFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_buy, 1);
        sViewsWithIds.put(R.id.btn_rent, 2);
        sViewsWithIds.put(R.id.btn_development, 3);
        sViewsWithIds.put(R.id.btn_add, 4);
        sViewsWithIds.put(R.id.btn_add1, 5);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Button btnBuy;

    @NonNull
    public final Button btnRent;

    @NonNull
    public final Button btnDevelopment;

    @NonNull
    public final Button btnAdd;

    @NonNull
    public final Button btnAdd1;

    private long mDirtyFlags = -1;

    public WelcomeOnboardingPageOneFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private WelcomeOnboardingPageOneFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 0 holds the root view that mapBindings started from, cast to ConstraintLayout.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.btnBuy = (Button) bindings[1];
        this.btnRent = (Button) bindings[2];
        this.btnDevelopment = (Button) bindings[3];
        this.btnAdd = (Button) bindings[4];
        this.btnAdd1 = (Button) bindings[5];
        ((ConstraintLayout) bindings[0]).setTag(null);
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

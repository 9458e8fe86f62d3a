package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elriren.realestate.adondevivir.R;
import com.elriren.realestate.widget.RERowSelectionOnboarding;

public class OnboardingRowBinding extends OnboardingRowBaseBinding {
    /**
     * Maps child ids to bindings slots. Slot 0 is the root, so row_property_type takes 1.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        viewIndexes.put(R.id.row_property_type, 1);
        viewIndexes.put(R.id.row_4, 2);
        viewIndexes.put(R.id.row_5, 3);
        viewIndexes.put(R.id.row_6, 4);
        viewIndexes.put(R.id.row_7, 5);
    }

    public OnboardingRowBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // The root at 0, row_property_type at 1 and the four property rows after it.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6,
                null, viewIndexes));
    }

    // bindings holds the mapped views at the positions given in viewIndexes; 0 is the root.
    private OnboardingRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The root from slot 0 is passed to the base along with the row. It is cast to
        // ConstraintLayout, so the layout's root must be one.
        super(bindingComponent, view, 0
                , (ConstraintLayout) bindings[0]
                , (RERowSelectionOnboarding) bindings[1]
                , OnboardingItemBinding.bind((View) bindings[2])
                , OnboardingItemBinding.bind((View) bindings[3])
                , OnboardingItemBinding.bind((View) bindings[4])
                , OnboardingItemBinding.bind((View) bindings[5])
        );
        rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Marks all bindings dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * @return {@code true} while any binding is still dirty, {@code false} otherwise.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clears the dirty flags; this layout binds no expressions.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

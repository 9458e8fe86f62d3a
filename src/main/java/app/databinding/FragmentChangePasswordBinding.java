/*
 * Binds a password-change screen to AccountFormBinding: an app bar with a back button, a submit
 * button, two toggles, two EditTexts in TextInputLayouts, and title and subtitle texts.
 * mapBindings fills twelve slots from the id table, the private constructor casts slots 1–11 into
 * the superclass, and the root CoordinatorLayout in slot 0 only has its layout tag cleared. The
 * layout binds no expressions, so the dirty flag only records that a rebind was requested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elriren.realestate.adondevivir.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

public class FragmentChangePasswordBinding extends AccountFormBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id's number is the slot the constructor casts; the order here fixes the order of
        // the superclass arguments.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.back_button, 2);
        sViewsWithIds.put(R.id.submit_button, 3);
        sViewsWithIds.put(R.id.first_toggle, 4);
        sViewsWithIds.put(R.id.second_toggle, 5);
        sViewsWithIds.put(R.id.etxt_actual_password, 6);
        sViewsWithIds.put(R.id.etxt_causes, 7);
        sViewsWithIds.put(R.id.lyt_etxt_actual_password, 8);
        sViewsWithIds.put(R.id.lyt_etxt_causes, 9);
        sViewsWithIds.put(R.id.txt_subtitle, 10);
        sViewsWithIds.put(R.id.txt_title, 11);
    }

    private long mDirtyFlags = -1;

    public FragmentChangePasswordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: root slot 0 plus the eleven ids numbered 1–11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private FragmentChangePasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4 and 5 are both ToggleButtons, 6 and 7 EditTexts, and 8 and 9 TextInputLayouts; a
        // swap within a pair passes the cast but mixes up the fields.
        super(bindingComponent, root, 0,
                (AppBarLayout) bindings[1],
                (ImageButton) bindings[2],
                (Button) bindings[3],
                (ToggleButton) bindings[4],
                (ToggleButton) bindings[5],
                (EditText) bindings[6],
                (EditText) bindings[7],
                (TextInputLayout) bindings[8],
                (TextInputLayout) bindings[9],
                (TextView) bindings[10],
                (TextView) bindings[11]);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Leaves mDirtyFlags at 1 and queues the first pass, so hasPendingBindings is true until
        // that pass runs.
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

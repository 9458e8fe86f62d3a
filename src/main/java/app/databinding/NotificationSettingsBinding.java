/*
 * Concrete binding for a settings layout with two Switch views in their own containers. The id
 * table gives ten views slots 1 to 10 in the array mapBindings fills, with the root at 0. The
 * private constructor casts each slot and passes the slots to FragmentNotificationsBinding in that
 * class's parameter order. Construction ends by tagging the root with this binding and calling
 * invalidateAll. Because no variables are bound, executeBindings only clears the dirty flag that
 * hasPendingBindings reads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.elriren.realestate.adondevivir.R;

public class NotificationSettingsBinding extends FragmentNotificationsBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.appbar, 1);
        viewIds.put(R.id.back, 2);
        viewIds.put(R.id.toolbar_title, 3);
        viewIds.put(R.id.txt_title_config, 4);
        viewIds.put(R.id.container_email, 5);
        viewIds.put(R.id.txt_email, 6);
        viewIds.put(R.id.switch_email, 7);
        viewIds.put(R.id.container_push, 8);
        viewIds.put(R.id.txt_notification, 9);
        viewIds.put(R.id.switch_notification, 10);
    }

    /**
     * Nonzero from the start, so hasPendingBindings returns true until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    // Maps the layout's views once and hands them to the constructor below.
    public NotificationSettingsBinding(DataBindingComponent component, @NonNull View view) {
        // 11 is the ten mapped ids plus the root at index 0. Raise it together with any new
        // viewIds entry.
        this(component, view, ViewDataBinding.mapBindings(component, view, 11, null, viewIds));
    }

    private NotificationSettingsBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The order follows the superclass parameters, not the slots. For example, the Switches at
        // slots 7 and 10 are passed after the ConstraintLayouts at slots 5 and 8.
        super(component, view, 0,
                (AppBarLayout) bindings[1],
                (ImageButton) bindings[2],
                (ConstraintLayout) bindings[5],
                (ConstraintLayout) bindings[8],
                (Switch) bindings[7],
                (Switch) bindings[10],
                (TextView) bindings[3],
                (TextView) bindings[6],
                (TextView) bindings[9],
                (TextView) bindings[4]);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // Collapses the initial all-bits value to one bit before requestRebind() runs.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}

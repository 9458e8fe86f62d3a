/*
 * Binds a coordinator-layout screen that has an app bar, a title and five text views, none of
 * which have bound expressions. The static table gives each view id a slot in the array that
 * mapBindings builds, and the private constructor casts those slots into the superclass fields.
 * The only state is dirtyFlags, which is read and written under the instance lock. Construction
 * and invalidateAll mark it dirty, executeBindings clears it, and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.elriren.realestate.adondevivir.R;

public class AppBarTabs extends FragmentMyActivityBinding {
    /**
     * Maps a view id to its slot in the bindings array. For example, R.id.appbar goes to slot 2,
     * which the constructor casts to AppBarLayout.
     */
    public static final SparseIntArray viewIds;
    /**
     * -1 marks every bit dirty until executeBindings() runs.
     */
    public long dirtyFlags = -1;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.appbar, 2);
        viewIds.put(R.id.toolbar_title, 3);
        viewIds.put(R.id.txt_recently, 4);
        viewIds.put(R.id.txt_contacted, 5);
        viewIds.put(R.id.txt_favorites, 6);
        viewIds.put(R.id.txt_hidden, 7);
        viewIds.put(R.id.txt_alerts, 8);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    public AppBarTabs(DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 9 slots: slot 0 for the root CoordinatorLayout, and up to slot 8 (txt_alerts),
        // the highest slot in viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIds));
    }

    private AppBarTabs(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppBarLayout) bindings[2], (TextView) bindings[3], (TextView) bindings[8], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[4]);
        // Slot 1 is not in viewIds, so it is filled only if the layout tags a view for it;
        // otherwise it stays null and the bind call is skipped.
        if (bindings[1] != null) {
            IncludedLayoutBinding.bind((View) bindings[1]);
        }
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view before invalidateAll(), so the binding is fully registered when
        // requestRebind() is called.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}

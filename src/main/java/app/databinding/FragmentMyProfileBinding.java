/*
 * Binds an inflated layout whose root is a LinearLayout to twelve TextViews. The static table
 * gives each view id a slot, mapBindings fills a 13-slot array from the view tree, and the private
 * constructor hands slots 1 to 12 to the parent binding in order. The dirty-flag methods share one
 * long guarded by the instance lock. No variables are bound, so a rebind only clears that long.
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

import com.elriren.realestate.adondevivir.R;
import databinding.MyProfileBinding;

public class FragmentMyProfileBinding extends MyProfileBinding {
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the ids
     * take 1 to 12, matching the cast order in the private constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_title_config, 1);
        sViewsWithIds.put(R.id.txt_personal_data, 2);
        sViewsWithIds.put(R.id.txt_change_password, 3);
        sViewsWithIds.put(R.id.txt_logout, 4);
        sViewsWithIds.put(R.id.txt_profile_login, 5);
        sViewsWithIds.put(R.id.help_link, 6);
        sViewsWithIds.put(R.id.policies_link, 7);
        sViewsWithIds.put(R.id.terms_of_use_link, 8);
        sViewsWithIds.put(R.id.terms_of_contract_link, 9);
        sViewsWithIds.put(R.id.data_protection_link, 10);
        sViewsWithIds.put(R.id.inquiry_book_link, 11);
        sViewsWithIds.put(R.id.version_text, 12);
    }

    /**
     * Dirty bits for pending work. It starts at -1 (all bits set), and the constructor's
     * invalidateAll then narrows it to 0x1, the single bit this binding uses.
     */
    private long mDirtyFlags = -1;

    /**
     * The array size 13 is the root plus the twelve mapped ids; an id mapped to a slot above 12
     * would fall outside it.
     */
    public FragmentMyProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    /**
     * Each slot is cast to TextView, so a view of another type under one of the mapped ids throws
     * ClassCastException here. The root's layout tag is cleared once mapping is done.
     */
    private FragmentMyProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (TextView) bindings[9],
                (TextView) bindings[10],
                (TextView) bindings[11],
                (TextView) bindings[12]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root so the library can return it for that view later instead
        // of binding again.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the one dirty bit under the lock, then requestRebind schedules executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit remains; there are no included bindings to consult.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No variables are bound, so executing only clears the flags. hasPendingBindings then
        // returns false until the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

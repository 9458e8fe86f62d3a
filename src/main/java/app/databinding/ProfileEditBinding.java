/*
 * Binds a profile editing layout with a toolbar, a delete-account control, five name, email and
 * phone inputs with their TextInputLayouts, and a save button. A static table gives each view id a
 * slot, mapBindings fills the slot array from the inflated view, and the private constructor casts
 * the slots and hands them to ContactFormBaseBinding. A dirty flag guarded by the instance lock
 * starts nonzero. invalidateAll sets it to 1, and executeBindings, which has no expressions to
 * evaluate, clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.elriren.realestate.adondevivir.R;

public class ProfileEditBinding extends ContactFormBaseBinding  {

    /**
     * Ids take slots 1 to 15, with each input layout followed by its edit text; for example,
     * lyt_etxt_email is 9 and etxt_email is 10.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        viewIndexes.put(R.id.appbar, 1);
        viewIndexes.put(R.id.back, 2);
        viewIndexes.put(R.id.toolbar_title, 3);
        viewIndexes.put(R.id.btn_delete_account, 4);
        viewIndexes.put(R.id.lyt_etxt_name, 5);
        viewIndexes.put(R.id.etxt_name, 6);
        viewIndexes.put(R.id.lyt_etxt_lastname, 7);
        viewIndexes.put(R.id.etxt_lastname, 8);
        viewIndexes.put(R.id.lyt_etxt_email, 9);
        viewIndexes.put(R.id.etxt_email, 10);
        viewIndexes.put(R.id.lyt_etxt_phone, 11);
        viewIndexes.put(R.id.etxt_phone, 12);
        viewIndexes.put(R.id.lyt_etxt_cell_phone, 13);
        viewIndexes.put(R.id.etxt_cell_phone, 14);
        viewIndexes.put(R.id.btn_save, 15);
    }


    public ProfileEditBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // 16 slots: the root at 0 plus the 15 mapped ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16,
                null, viewIndexes));
    }

    // bindings holds the mapped views at the positions given in viewIndexes; 0 is the root.
    private ProfileEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The edit texts go in as cell phone, email, last name, name and phone (slots 14, 10, 8,
        // 6, 12), and their layouts follow in the same order (13, 9, 7, 5, 11). btn_delete_account
        // at slot 4 is cast to TextView.
        super(bindingComponent, view, 0,
            (AppBarLayout) bindings[1]
            , (ImageButton) bindings[2]
            , (TextView) bindings[4]
            , (Button) bindings[15]
            , (EditText) bindings[14]
            , (EditText) bindings[10]
            , (EditText) bindings[8]
            , (EditText) bindings[6]
            , (EditText) bindings[12]
            , (TextInputLayout) bindings[13]
            , (TextInputLayout) bindings[9]
            , (TextInputLayout) bindings[7]
            , (TextInputLayout) bindings[5]
            , (TextInputLayout) bindings[11]
            , (TextView) bindings[3]
            );
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // Registers this binding on the root view so data binding can find it from the view.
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
        // Runs after the lock is released, once the flag is already set to 1.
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

/*
 * Concrete binding for a login screen. It finds 22 views by id in one mapBindings pass over the
 * root and casts them into the FormBaseBinding constructor. It then tags the root so the binding
 * can be looked up from the view. No expressions are bound, so the rebind cycle is only a dirty
 * flag: construction sets it through invalidateAll(), hasPendingBindings() reports it, and
 * executeBindings() clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.elriren.realestate.adondevivir.R;

public class LoginScreenBinding extends FormBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    
    /**
     * Read and written only inside synchronized(this) blocks in the methods below.
     */
    public long dirtyFlags = -1;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is an index into the array mapBindings returns. Slot 0 is reserved for the
        // root CoordinatorLayout, so the ids use slots 1 to 22, each one once.
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.igb_back, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(R.id.txt_title, 4);
        sViewsWithIds.put(R.id.fragmentButtonsLogin, 5);
        sViewsWithIds.put(R.id.separate_1, 6);
        sViewsWithIds.put(R.id.txt_or, 7);
        sViewsWithIds.put(R.id.separate_2, 8);
        sViewsWithIds.put(R.id.txt_login_email, 9);
        sViewsWithIds.put(R.id.lyt_txt_email, 10);
        sViewsWithIds.put(R.id.etxt_email, 11);
        sViewsWithIds.put(R.id.lyt_txt_password, 12);
        sViewsWithIds.put(R.id.etxt_password, 13);
        sViewsWithIds.put(R.id.btn_show_password, 14);
        sViewsWithIds.put(R.id.txt_recovery_password, 15);
        sViewsWithIds.put(R.id.btn_login, 16);
        sViewsWithIds.put(R.id.separate_3, 17);
        sViewsWithIds.put(R.id.txt_not_account, 18);
        sViewsWithIds.put(R.id.imageView, 19);
        sViewsWithIds.put(R.id.textView2, 20);
        sViewsWithIds.put(R.id.txt_login_saltar, 21);
        sViewsWithIds.put(R.id.login_group, 22);
    }

    public LoginScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array size: the root at slot 0 plus 22 ids, the highest being login_group at
        // 22. Adding an id means raising this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }

    // The views are mapped once and handed over here
    private LoginScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The casts follow FormBaseBinding's parameter order, not slot order. For example, slot 16
        // (btn_login) is the Button and slot 14 (btn_show_password) is the ToggleButton. A layout
        // whose view types differ fails here with ClassCastException.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[1]
                , (Button) bindings[16]
                , (ToggleButton) bindings[14]
                , (EditText) bindings[11]
                , (EditText) bindings[13]
                , (FrameLayout) bindings[5]
                , (ImageButton) bindings[2]
                , (ImageView) bindings[19]
                , (Group) bindings[22]
                , (TextInputLayout) bindings[10]
                , (TextInputLayout) bindings[12]
                , (View) bindings[6]
                , (View) bindings[8]
                , (View) bindings[17]
                , (TextView) bindings[20]
                , (TextView) bindings[3]
                , (TextView) bindings[9]
                , (TextView) bindings[21]
                , (TextView) bindings[18]
                , (TextView) bindings[7]
                , (TextView) bindings[15]
                , (TextView) bindings[4]
                );
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // With this tag in place, the data binding library can return this binding for the root
        // view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Sets the single flag 0x1 over the initial -1, so hasPendingBindings() reports pending work until executeBindings() clears
     * it.
     */
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from invalidateAll() until executeBindings() runs, then false until the next
     * invalidation.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only resets the flag. There are no view values to push, so a rebind pass changes nothing on
     * screen.
     */
    public void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0x0L;
        }
    }
}

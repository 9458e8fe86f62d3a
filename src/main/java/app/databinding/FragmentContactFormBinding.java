/*
 * Binds a contact form screen to ContactFormBinding: an advertiser header with logo, tag, name and
 * phone, call, email and phone buttons, name, email, phone and message inputs with their error
 * texts, three checkboxes with error texts, a terms text and a send button. mapBindings fills 31
 * slots by the id table, and slots 1–30 are cast and passed up in slot order. The root
 * CoordinatorLayout in slot 0 only loses its layout tag. With no bound expressions, invalidateAll,
 * hasPendingBindings and executeBindings just set, read and clear one dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elriren.realestate.adondevivir.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

public class FragmentContactFormBinding extends ContactFormBinding {
    /**
     * Numbers 1–30 are the array slots the constructor reads; renumbering one entry without moving
     * the matching cast puts a view in the wrong field or fails its cast.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.back_button, 2);
        sViewsWithIds.put(R.id.img_logo_company, 3);
        sViewsWithIds.put(R.id.img_tag_premier, 4);
        sViewsWithIds.put(R.id.txt_company_name, 5);
        sViewsWithIds.put(R.id.txt_phone_number, 6);
        sViewsWithIds.put(R.id.txt_view_phone, 7);
        sViewsWithIds.put(R.id.call_button, 8);
        sViewsWithIds.put(R.id.email_button, 9);
        sViewsWithIds.put(R.id.phone_button, 10);
        sViewsWithIds.put(R.id.user_section, 11);
        sViewsWithIds.put(R.id.name_input_layout, 12);
        sViewsWithIds.put(R.id.etxt_name, 13);
        sViewsWithIds.put(R.id.name_input_error, 14);
        sViewsWithIds.put(R.id.etxt_email, 15);
        sViewsWithIds.put(R.id.txt_email_info, 16);
        sViewsWithIds.put(R.id.email_input_error, 17);
        sViewsWithIds.put(R.id.phone_input_layout, 18);
        sViewsWithIds.put(R.id.etxt_phone, 19);
        sViewsWithIds.put(R.id.phone_input_error, 20);
        sViewsWithIds.put(R.id.msg_input_layout, 21);
        sViewsWithIds.put(R.id.etxt_msg, 22);
        sViewsWithIds.put(R.id.msg_input_error, 23);
        sViewsWithIds.put(R.id.checkbox_remember, 24);
        sViewsWithIds.put(R.id.checkbox_advisor, 25);
        sViewsWithIds.put(R.id.advisor_error, 26);
        sViewsWithIds.put(R.id.checkbox_personal, 27);
        sViewsWithIds.put(R.id.personal_error, 28);
        sViewsWithIds.put(R.id.accept_terms, 29);
        sViewsWithIds.put(R.id.send_button, 30);
    }

    private long mDirtyFlags = -1;

    public FragmentContactFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 = root slot 0 plus the 30 mapped ids; a new id numbered 31 would also need this size
        // raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, null, sViewsWithIds));
    }

    private FragmentContactFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Neighbouring slots often share a type (TextView at 5–7, Buttons at 8–10, error TextViews
        // at 14, 17, 20, 23), so the casts alone will not catch a swapped index; the order must
        // match ContactFormBinding's parameters.
        super(bindingComponent, root, 0,
                (AppBarLayout) bindings[1],
                (ImageButton) bindings[2],
                (ImageView) bindings[3],
                (ImageView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (Button) bindings[8],
                (Button) bindings[9],
                (Button) bindings[10],
                (LinearLayout) bindings[11],
                (TextInputLayout) bindings[12],
                (EditText) bindings[13],
                (TextView) bindings[14],
                (EditText) bindings[15],
                (TextView) bindings[16],
                (TextView) bindings[17],
                (TextInputLayout) bindings[18],
                (EditText) bindings[19],
                (TextView) bindings[20],
                (TextInputLayout) bindings[21],
                (EditText) bindings[22],
                (TextView) bindings[23],
                (CheckBox) bindings[24],
                (CheckBox) bindings[25],
                (TextView) bindings[26],
                (CheckBox) bindings[27],
                (TextView) bindings[28],
                (TextView) bindings[29],
                (Button) bindings[30]);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // Registers this binding on the root, so DataBindingUtil.getBinding on that view returns
        // it instead of building a second one.
        root.setTag(R.id.dataBinding, this);
        // The first pass is only scheduled here; the views are already usable through the fields
        // once the constructor returns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads mDirtyFlags under the lock that invalidateAll and executeBindings use to write it, so
     * a check from another thread sees the latest value.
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

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

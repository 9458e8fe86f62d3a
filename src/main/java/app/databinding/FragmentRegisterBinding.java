/*
 * Binds a form layout with email and password fields to sixteen views and two click-listener
 * variables. The setters store a listener, set its dirty bit and request a rebind. executeBindings
 * later snapshots and clears the bits, then applies only the listeners whose own bit or the
 * full-invalidate bit is set. Bit 0x1 stands for a full invalidation, 0x2 for the terms listener
 * and 0x4 for the login listener, so invalidateAll sets 0x7. Unlike the bindings here that extend
 * a base class, this class declares its view fields itself and assigns them straight from the
 * mapped array.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elriren.realestate.adondevivir.R;
import com.google.android.material.textfield.TextInputLayout;

public class FragmentRegisterBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sixteen ids take slots 1 to 16, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_close, 1);
        sViewsWithIds.put(R.id.form_layout, 2);
        sViewsWithIds.put(R.id.lyt_social_buttons, 3);
        sViewsWithIds.put(R.id.divider_start, 4);
        sViewsWithIds.put(R.id.txt_or, 5);
        sViewsWithIds.put(R.id.divider_end, 6);
        sViewsWithIds.put(R.id.lyt_txt_email, 7);
        sViewsWithIds.put(R.id.etxt_email, 8);
        sViewsWithIds.put(R.id.lyt_txt_password, 9);
        sViewsWithIds.put(R.id.etxt_password, 10);
        sViewsWithIds.put(R.id.txt_terms_and_conditions_of_use, 11);
        sViewsWithIds.put(R.id.btn_register, 12);
        sViewsWithIds.put(R.id.lyt_login, 13);
        sViewsWithIds.put(R.id.txt_not_account, 14);
        sViewsWithIds.put(R.id.success_layout, 15);
        sViewsWithIds.put(R.id.btn_skip, 16);
    }

    @NonNull
    public final ImageButton btnClose;

    @NonNull
    public final LinearLayout formLayout;

    @NonNull
    public final FrameLayout lytSocialButtons;

    /**
     * dividerStart and dividerEnd are typed as plain View, so any view class under those ids casts
     * without error.
     */
    @NonNull
    public final View dividerStart;

    @NonNull
    public final TextView txtOr;

    @NonNull
    public final View dividerEnd;

    @NonNull
    public final TextInputLayout lytTxtEmail;

    @NonNull
    public final EditText etxtEmail;

    @NonNull
    public final TextInputLayout lytTxtPassword;

    @NonNull
    public final EditText etxtPassword;

    @NonNull
    public final TextView txtTermsAndConditionsOfUse;

    @NonNull
    public final Button btnRegister;

    @NonNull
    public final LinearLayout lytLogin;

    @NonNull
    public final TextView txtNotAccount;

    @NonNull
    public final LinearLayout successLayout;

    @NonNull
    public final Button btnSkip;

    /**
     * Applied to txtTermsAndConditionsOfUse on the first executeBindings after
     * setTermsClickListener; it is protected so a subclass can read it.
     */
    @Nullable
    protected View.OnClickListener mTermsClickListener;

    /**
     * Applied to txtNotAccount, not lytLogin, on the next executeBindings.
     */
    @Nullable
    protected View.OnClickListener mLoginClickListener;

    /**
     * Starts with all bits set; the constructor's invalidateAll then sets exactly 0x7.
     */
    private long mDirtyFlags = -1;

    public FragmentRegisterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 17 is the root plus the sixteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private FragmentRegisterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.btnClose = (ImageButton) bindings[1];
        this.formLayout = (LinearLayout) bindings[2];
        this.lytSocialButtons = (FrameLayout) bindings[3];
        this.dividerStart = (View) bindings[4];
        this.txtOr = (TextView) bindings[5];
        this.dividerEnd = (View) bindings[6];
        this.lytTxtEmail = (TextInputLayout) bindings[7];
        this.etxtEmail = (EditText) bindings[8];
        this.lytTxtPassword = (TextInputLayout) bindings[9];
        this.etxtPassword = (EditText) bindings[10];
        this.txtTermsAndConditionsOfUse = (TextView) bindings[11];
        this.btnRegister = (Button) bindings[12];
        this.lytLogin = (LinearLayout) bindings[13];
        this.txtNotAccount = (TextView) bindings[14];
        this.successLayout = (LinearLayout) bindings[15];
        this.btnSkip = (Button) bindings[16];
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root so it can be found from that view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets all three bits so both listeners are reapplied, even if they are null.
            mDirtyFlags = 0x7L;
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

    /**
     * Nothing reaches the view here; the listener is applied only when executeBindings runs after
     * the scheduled rebind.
     */
    public void setTermsClickListener(@Nullable View.OnClickListener termsClickListener) {
        this.mTermsClickListener = termsClickListener;
        synchronized (this) {
            // OR keeps other pending bits; for example, flags at 0x4 become 0x6.
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    public void setLoginClickListener(@Nullable View.OnClickListener loginClickListener) {
        this.mLoginClickListener = loginClickListener;
        synchronized (this) {
            // Same pattern with the login bit; flags at 0x2 become 0x6.
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a setter that runs during the view
            // updates marks fresh work instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x3 joins the full-invalidate bit and the terms bit. After only
        // setTermsClickListener the flags are 0x2, and 0x2 & 0x3 = 0x2, so this runs. After only
        // setLoginClickListener, 0x4 & 0x3 = 0, so it is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null listener is passed straight through, replacing any earlier one.
            txtTermsAndConditionsOfUse.setOnClickListener(mTermsClickListener);
        }
        // Mask 0x5 is the full-invalidate bit plus the login bit. After invalidateAll, 0x7 & 0x5 =
        // 0x5, so this runs as well and both listeners get set.
        if ((dirtyFlags & 0x5L) != 0) {
            txtNotAccount.setOnClickListener(mLoginClickListener);
        }
    }
}

/*
 * Abstract binding base holding final references to ten views of one layout: an app bar, an image
 * button, two ConstraintLayout containers, two Switches and four TextViews. A concrete subclass
 * looks the views up and passes them to the protected constructor, which stores each once. The
 * fields are public, so callers reach the views directly rather than through getters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentNotificationsBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final ImageButton ivContactView;

    @NonNull
    public final ConstraintLayout containerEmail;

    @NonNull
    public final ConstraintLayout containerPush;

    @NonNull
    public final Switch ivSetting;

    @NonNull
    public final Switch promoSwitch;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final TextView txtEmail;

    @NonNull
    public final TextView txtNotification;

    @NonNull
    public final TextView txtTitleConfig;

    /**
     * Parameters arrive in the same order as the fields, and several share a type (two
     * ConstraintLayouts, two Switches, four TextViews). A swapped argument still compiles but
     * wires the wrong view. localFieldCount goes to ViewDataBinding, which sizes its observer
     * slots from it.
     */
    protected FragmentNotificationsBinding(Object bindingComponent, View root, int localFieldCount,
            AppBarLayout appbar,
            ImageButton ivContactView,
            ConstraintLayout containerEmail,
            ConstraintLayout containerPush,
            Switch ivSetting,
            Switch promoSwitch,
            TextView toolbarTitle,
            TextView txtEmail,
            TextView txtNotification,
            TextView txtTitleConfig) {
        super(bindingComponent, root, localFieldCount);
        this.appbar = appbar;
        this.ivContactView = ivContactView;
        this.containerEmail = containerEmail;
        this.containerPush = containerPush;
        this.ivSetting = ivSetting;
        this.promoSwitch = promoSwitch;
        this.toolbarTitle = toolbarTitle;
        this.txtEmail = txtEmail;
        this.txtNotification = txtNotification;
        this.txtTitleConfig = txtTitleConfig;
    }
}

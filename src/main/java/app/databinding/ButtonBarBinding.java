/*
 * Plain holder for a button bar's back and action buttons, built from views the caller has already
 * found. It does not extend ViewDataBinding, so it has no dirty flag or rebind cycle.
 */
package app.databinding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class ButtonBarBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ImageButton backButton;
    public ButtonBarBinding(@NonNull CoordinatorLayout rootLayout, @NonNull FrameLayout button, @NonNull ImageButton backButton, @NonNull ImageView back, @NonNull Button actionButton,
                                 @NonNull CoordinatorLayout rootLayout1, @NonNull TextView toolbarTitle, @NonNull TextView title, @NonNull LinearLayout toolbar) {
        this.backButton = backButton;
        this.actionButton = actionButton;
    }

}

/*
 * Plain holder for a toolbar's back button, action button, icon and title, built from views the
 * caller has already found. Unlike the ViewDataBinding subclasses, it has no dirty flag or rebind
 * cycle.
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

public final class ToolbarButtonsBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;


    /**
     * Compared with ButtonBarBinding, it also keeps the icon and title. The four kept references
     * are final and assigned once here.
     */
    public ToolbarButtonsBinding(@NonNull CoordinatorLayout rootLayout, @NonNull FrameLayout button, @NonNull ImageButton backButton, @NonNull ImageView back, @NonNull Button actionButton,
                                 @NonNull ImageView icon, @NonNull TextView title, @NonNull CoordinatorLayout rootLayout1, @NonNull TextView subtitle, @NonNull LinearLayout toolbar) {
        this.backButton = backButton;
        this.actionButton = actionButton;
        this.icon = icon;
        this.title = title;
    }

}

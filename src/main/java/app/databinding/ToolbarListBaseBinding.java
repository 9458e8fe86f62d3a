/*
 * Abstract binding base for a layout with an app bar, a back button, a frame container, a recycler
 * and several text views. The constructor forwards the component, root and local field count to
 * ViewDataBinding and stores seven of the views in final fields that never change afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ToolbarListBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final TextView actionText;

    /**
     * titleText, subtitleText, captionText and actionText are four consecutive TextView
     * parameters. Their relative order is the only thing tying each field to its view, and a swap
     * still compiles.
     */
    public ToolbarListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appbar, ImageButton backButton, View divider1, View divider2, View divider4, View divider6, TextView zzzArchived, FrameLayout frameContainer, RecyclerView recycler, TextView textView14, TextView titleText, TextView subtitleText, TextView captionText, TextView actionText, ConstraintLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.frameContainer = frameContainer;
        this.recycler = recycler;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.actionText = actionText;
    }
}

/*
 * Exposes a list screen's RecyclerView, title and subtitle text views, and back button as public
 * final fields, assigned in the constructor after the ViewDataBinding constructor runs.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ListBase extends ViewDataBinding {
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageButton backButton;
    /**
     * Views are matched by position: the first TextView becomes titleText and the second becomes
     * subtitleText.
     */
    public ListBase(Object obj, View view, int i, AppBarLayout appBarLayout, RecyclerView recyclerView, TextView textView, TextView textView2, ImageButton imageButton) {
        super(obj, view, i);
        this.list = recyclerView;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.backButton = imageButton;
    }
}

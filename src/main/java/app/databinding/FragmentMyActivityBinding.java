/*
 * Abstract base for the my-activity screen binding. It holds an app bar, a toolbar title and five
 * option text views, all supplied by a subclass constructor that has already located them. It
 * passes the binding component, root and local field count on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentMyActivityBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final TextView alertsOption;

    @NonNull
    public final TextView contactedOption;

    @NonNull
    public final TextView favoritesOption;

    @NonNull
    public final TextView discardedOption;

    @NonNull
    public final TextView recentOption;

    protected FragmentMyActivityBinding(Object bindingComponent, View root, int localFieldCount,
            AppBarLayout appbar,
            TextView toolbarTitle,
            TextView alertsOption,
            TextView contactedOption,
            TextView favoritesOption,
            TextView discardedOption,
            TextView recentOption) {
        // The parent constructor runs first with the local field count, then each of the seven
        // views is stored as given.
        super(bindingComponent, root, localFieldCount);
        this.appbar = appbar;
        this.toolbarTitle = toolbarTitle;
        this.alertsOption = alertsOption;
        this.contactedOption = contactedOption;
        this.favoritesOption = favoritesOption;
        this.discardedOption = discardedOption;
        this.recentOption = recentOption;
    }
}

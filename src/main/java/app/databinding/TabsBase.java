/*
 * Abstract base binding for a tabbed layout. Its constructor takes the app bar, buttons, pager,
 * tab layout and other views, but passes only the binding component, root view and integer on to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class TabsBase extends ViewDataBinding {
    public TabsBase(Object obj, View view, int i, AppBarLayout appBarLayout, Button button, Button button2, FrameLayout frameLayout, ViewPager viewPager, ProgressBar progressBar, TabLayout tabLayout, TextView textView, ImageButton imageButton) {
        super(obj, view, i);
    }
}

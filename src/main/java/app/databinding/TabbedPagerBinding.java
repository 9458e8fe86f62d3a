/*
 * Keeps references to the views of a tabbed screen: a ViewPager with its TabLayout, a progress
 * bar, a refresh button, a menu button and three app bar texts. A subclass passes them in once
 * through the constructor, and callers then use the final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class TabbedPagerBinding extends ViewDataBinding {
  public TabbedPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, TextView txtAppBarFirstText, TextView txtAppBarSecondText,
      TextView txtAppBarThirdText, Button btnRefresh, FrameLayout fragmentContainer, ViewPager pager,
      ProgressBar progressBar, TabLayout tabLayout, TextView toolbarText, ImageButton menuButton) {
    // The superclass takes the root and the local field count first, and the views are assigned
    // only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.txtAppBarFirstText = txtAppBarFirstText;
    this.txtAppBarSecondText = txtAppBarSecondText;
    this.txtAppBarThirdText = txtAppBarThirdText;
    this.btnRefresh = btnRefresh;
    this.pager = pager;
    this.progressBar = progressBar;
    this.tabLayout = tabLayout;
    this.menuButton = menuButton;
  }

  @NonNull
  public final TextView txtAppBarFirstText;

  @NonNull
  public final TextView txtAppBarSecondText;

  @NonNull
  public final TextView txtAppBarThirdText;

  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageButton menuButton;
}

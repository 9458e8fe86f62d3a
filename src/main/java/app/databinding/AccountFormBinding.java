package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base for the account form layout. It takes pairs of the same type: two ToggleButtons, two
 * EditTexts and two TextInputLayouts. A subclass that swaps a pair still compiles but binds each
 * field to the other view.
 */
public abstract class AccountFormBinding extends ViewDataBinding {
  public AccountFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ImageButton backButton, Button btnApply, ToggleButton myButton,
      ToggleButton myProfileButton, EditText myAliasInput, EditText myNewAliasInput,
      TextInputLayout aliasInputLayout, TextInputLayout newAliasInputLayout,
      TextView myAlias, TextView myProfileAlias) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.btnApply = btnApply;
    this.myButton = myButton;
    this.myProfileButton = myProfileButton;
    this.myAliasInput = myAliasInput;
    this.myNewAliasInput = myNewAliasInput;
    this.aliasInputLayout = aliasInputLayout;
    this.newAliasInputLayout = newAliasInputLayout;
    this.myProfileAlias = myProfileAlias;
  }

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final ToggleButton myButton;

  @NonNull
  public final ToggleButton myProfileButton;

  @NonNull
  public final EditText myAliasInput;

  @NonNull
  public final EditText myNewAliasInput;

  @NonNull
  public final TextInputLayout aliasInputLayout;

  @NonNull
  public final TextInputLayout newAliasInputLayout;

  @NonNull
  public final TextView myProfileAlias;
}

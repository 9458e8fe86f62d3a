/*
 * Holds direct references to the views of an account form: a back button, a submit button, two
 * toggles, two text fields with their input layouts, and a title. A concrete subclass finds the
 * views in the layout and passes them to the constructor. The constructor stores them once in
 * final fields, so callers read them without searching the view tree.
 */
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

public abstract class AccountFormBinding extends ViewDataBinding {
  /**
   * Forwards the component, root and local field count to ViewDataBinding, then stores the views.
   * Each field is marked non-null, so callers rely on the subclass passing real views.
   */
  public AccountFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ImageButton backButton, Button submitButton, ToggleButton firstToggle,
      ToggleButton secondToggle, EditText etxtActualPassword, EditText etxtCauses,
      TextInputLayout lytEtxtActualPassword, TextInputLayout lytEtxtCauses,
      TextView myAlias, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.submitButton = submitButton;
    this.firstToggle = firstToggle;
    this.secondToggle = secondToggle;
    this.etxtActualPassword = etxtActualPassword;
    this.etxtCauses = etxtCauses;
    this.lytEtxtActualPassword = lytEtxtActualPassword;
    this.lytEtxtCauses = lytEtxtCauses;
    this.titleText = titleText;
  }

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final ToggleButton firstToggle;

  @NonNull
  public final ToggleButton secondToggle;

  @NonNull
  public final EditText etxtActualPassword;

  @NonNull
  public final EditText etxtCauses;

  @NonNull
  public final TextInputLayout lytEtxtActualPassword;

  @NonNull
  public final TextInputLayout lytEtxtCauses;

  @NonNull
  public final TextView titleText;
}

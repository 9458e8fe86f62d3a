/*
 * Exposes two buttons, a switch and three labels from the list_item_alert layout. It also offers a
 * static inflate helper that builds the binding for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elriren.realestate.adondevivir.R;

public abstract class SwitchOptionsBinding extends ViewDataBinding {
  /**
   * Inflates the layout through ViewDataBinding with no binding component and casts the result.
   * attachToRoot has the usual LayoutInflater meaning, so with true the new views are added to
   * root.
   */
  @NonNull
  public static SwitchOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return (SwitchOptionsBinding) inflateInternal(inflater, R.layout.list_item_alert, root, attachToRoot, null);
  }

  /**
   * The subclass created during inflation calls this and passes the views it found. The views that
   * are stored are kept in final, non-null fields.
   */
  public SwitchOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button firstButton, Button secondButton, View divider1, View divider3, View divider4,
      View divider2, TextView label, Switch switchControl, TextView firstCaption,
      TextView firstLabel, TextView secondCaption, TextView secondLabel, TextView thirdCaption,
      TextView thirdLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.switchControl = switchControl;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
  }

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final Switch switchControl;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;
}

/*
 * Keeps final, non-null references to a dialog's close button, its accept, decline and send-filter
 * controls, its info text and its title. A subclass constructor finds these views in the inflated
 * layout and sets them once.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogLayoutBinding extends ViewDataBinding {
  public DialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, TextView textView5, TextView textView6, TextView textView7,
      TextView acceptButton, TextView declineButton, Button sendFilterButton,
      TextView infoText, TextView titleText) {
    // The superclass call must come first, so the fields are assigned only after ViewDataBinding
    // has taken the root and the field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.acceptButton = acceptButton;
    this.declineButton = declineButton;
    this.sendFilterButton = sendFilterButton;
    this.infoText = infoText;
    this.titleText = titleText;
  }

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView acceptButton;

  @NonNull
  public final TextView declineButton;

  @NonNull
  public final Button sendFilterButton;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView titleText;
}

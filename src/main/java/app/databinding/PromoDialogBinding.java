/*
 * Abstract binding for a dialog layout that keeps two Buttons and a close ImageView, plus a static
 * inflate helper that creates the binding from that layout resource. The constructor also receives
 * two TextViews that it does not store.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elriren.realestate.adondevivir.R;

public abstract class PromoDialogBinding extends ViewDataBinding {

  /**
   * Assigned in the static block rather than inline, so it is not a constant expression under
   * Java's rules.
   */
  public static final int DEFAULT_VALUE;
  static {
		DEFAULT_VALUE = 0;
	}
  
@NonNull
    public final  android.widget.Button acceptButton;
@NonNull
    public final  android.widget.Button skipButton;
@NonNull
    public final  android.widget.ImageView closeImage;
  
  /**
   * Inflates the fixed layout with a null binding component and casts the result to this type.
   * root is optional, and with attachToRoot true the inflated view is added to it, following
   * LayoutInflater's rules.
   */
  @NonNull
  public static PromoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return (PromoDialogBinding) inflateInternal(inflater, R.layout.dialog_create_alert_redisenio, root,
        attachToRoot, null);
  }

  public PromoDialogBinding(Object bindingComponent,
		    View root,
		    int localFieldCount,
		    android.widget.Button acceptButton,
	android.widget.Button skipButton,
	android.widget.TextView descriptionText,
	android.widget.ImageView closeImage,
	android.widget.TextView titleText
	) {
	         super(bindingComponent, root, localFieldCount);
        	  this.acceptButton = acceptButton;
	  this.skipButton = skipButton;
	  this.closeImage = closeImage;
	  
	  }

	
}

/*
 * Abstract data-binding base that keeps a title TextView and a body TextView supplied by its
 * caller, and leaves a public click-listener slot that a concrete subclass fills through
 * setClickListener.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ClickableTextBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE;
  static {
		DEFAULT_VALUE = 0;
	}
  
@NonNull
    public final  android.widget.TextView titleText;
@NonNull
    public final  android.widget.TextView bodyText;
   /**
    * Neither final nor set by the constructor, so it stays null until a subclass's
    * setClickListener stores a value.
    */
   public View.OnClickListener clickListener;

  
  public ClickableTextBinding(Object bindingComponent,
		    View root,
		    int localFieldCount,
		    android.widget.TextView titleText,
	android.widget.TextView bodyText
	) {
	         super(bindingComponent, root, localFieldCount);
        	  this.titleText = titleText;
	  this.bodyText = bodyText;
	  
	  }

	
	public abstract void setClickListener(View.OnClickListener clickListener) ;

	
}

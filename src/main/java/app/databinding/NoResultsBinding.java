/*
 * Abstract binding that keeps five views passed in by a subclass: a button, an image, a constraint
 * Group and two TextViews. The guideline9 argument is received but not stored.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class NoResultsBinding extends ViewDataBinding {
  
@NonNull
    public final  android.widget.Button listingButton;
@NonNull
    public final  android.widget.ImageView emptyImage;
@NonNull
    public final  androidx.constraintlayout.widget.Group noResultsGroup;
@NonNull
    public final  android.widget.TextView subtitleText;
@NonNull
    public final  android.widget.TextView titleText;
  
  /**
   * A subclass must pass arguments in this order; subtitleText and titleText share a type, so
   * swapping them still compiles but fills the wrong field.
   */
  public NoResultsBinding(Object bindingComponent,
		    View root,
		    int localFieldCount,
		    android.widget.Button listingButton,
	androidx.constraintlayout.widget.Guideline guideline9,
	android.widget.ImageView emptyImage,
	androidx.constraintlayout.widget.Group noResultsGroup,
	android.widget.TextView subtitleText,
	android.widget.TextView titleText
	) {
	         super(bindingComponent, root, localFieldCount);
        	  this.listingButton = listingButton;
	  this.emptyImage = emptyImage;
	  this.noResultsGroup = noResultsGroup;
	  this.subtitleText = subtitleText;
	  this.titleText = titleText;
	  
	  }

	
}

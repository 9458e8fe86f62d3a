/*
 * Abstract view binding that keeps a single Button, portalButton, from the four views its
 * constructor receives; the two TextViews and the ImageView are accepted but not stored.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MaintenanceBinding extends ViewDataBinding {
  
@NonNull
    public final  android.widget.Button portalButton;
  
  public MaintenanceBinding(Object bindingComponent,
		    View root,
		    int localFieldCount,
		    android.widget.TextView descriptionMaintenance,
	android.widget.Button portalButton,
	android.widget.ImageView imgRobot,
	android.widget.TextView title
	) {
	         super(bindingComponent, root, localFieldCount);
	  this.portalButton = portalButton;
	  
	  }

	
}

/*
 * Abstract binding base for a dialog layout whose constructor passes only the binding component,
 * root view and local field count on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogBaseBinding extends ViewDataBinding {

    public DialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnNegative, Button btnPositive, TextView dialogTitle, ImageView imgHeader, TextView txtDialogMessage) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

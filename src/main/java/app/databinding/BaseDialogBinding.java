/*
 * Declares the constructor a dialog layout binding uses: the binding component, root view and
 * local field count go to ViewDataBinding, and the dialog's button, icon and text views are passed
 * in alongside them.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseDialogBinding extends ViewDataBinding {
    public BaseDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button cancel
        , TextView message
        , ImageView messageIcon
        , TextView messageRepeat
        , TextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

/*
 * Abstract data binding base for an input field layout; its constructor takes the field's edit
 * text, layout and text views and forwards the binding component, root view and local field count
 * to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public abstract class InputFieldBinding extends ViewDataBinding {

    public InputFieldBinding(Object bindingComponent, View root, int localFieldCount
            , EditText input
            , TextInputLayout inputLayout
            , TextView placeholder
            , TextView txtCaption
            , TextView txtErrorText
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}

package app.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RadioOptionBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public View.OnClickListener mOnClick;
    @NonNull
    public final RadioButton radio;
    public RadioOptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RadioButton radio
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radio = radio;
    }
    /**
     * In RadioButtonBinding the listener is kept in mOnClick and applied to radio on the next executeBindings()
     * pass.
     */
    public abstract void setOnClick(android.view.View.OnClickListener onClick);
}

/*
 * Holds the five buttons and the ConstraintLayout of a button panel as public final fields, set
 * once in the constructor after the ViewDataBinding constructor runs.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonsBase extends ViewDataBinding {
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final Button thirdButton;
    @NonNull
    public final Button fourthButton;
    @NonNull
    public final Button fifthButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Arguments are stored by position: the first button becomes primaryButton and the fifth
     * becomes fifthButton, so a subclass must pass them in that order.
     */
    public ButtonsBase(Object obj, View view, int i, Button button, Button button2, Button button3, Button button4, Button button5, ConstraintLayout constraintLayout) {
        super(obj, view, i);
        this.primaryButton = button;
        this.secondaryButton = button2;
        this.thirdButton = button3;
        this.fourthButton = button4;
        this.fifthButton = button5;
        this.rootLayout = constraintLayout;
    }
}

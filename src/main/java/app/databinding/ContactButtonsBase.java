/*
 * Holds a plain option button and two Material buttons. ContactButtons fills them from slots 1, 2
 * and 3 (btn_call, btn_whatsapp, btn_contact), so optionButton is the view with id btn_call.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ContactButtonsBase extends ViewDataBinding {
    @NonNull
    public final Button optionButton;
    @NonNull
    public final MaterialButton whatsappButton;
    @NonNull
    public final MaterialButton contactButton;
    public ContactButtonsBase(Object obj, View view, int i, Button button, MaterialButton materialButton, MaterialButton materialButton2) {
        super(obj, view, i);
        this.optionButton = button;
        this.whatsappButton = materialButton;
        this.contactButton = materialButton2;
    }
}

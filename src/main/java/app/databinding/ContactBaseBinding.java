/*
 * Abstract data-binding base for a contact view with a contact button, a progress image, a close
 * image and a message text. The protected constructor stores whatever views the concrete subclass
 * found in its layout. localFieldCount is passed unchanged to ViewDataBinding, which uses it for
 * the observable fields a subclass tracks.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContactBaseBinding extends ViewDataBinding {
    @NonNull
    public final Button btnContact;

    @NonNull
    public final ImageView customProgressBar;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final TextView messageContact;

    protected ContactBaseBinding(Object bindingComponent, View root, int localFieldCount,
            Button btnContact,
            ImageView customProgressBar,
            ImageView imgClose,
            TextView messageContact) {
        super(bindingComponent, root, localFieldCount);
        this.btnContact = btnContact;
        this.customProgressBar = customProgressBar;
        this.imgClose = imgClose;
        this.messageContact = messageContact;
    }
}

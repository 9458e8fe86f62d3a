package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** The layout-w360dp variant of contact_bar_posting_detail: the same views under the same ids. */
public class ContactBarPostingDetailW360Binding extends ContactButtons {
    public ContactBarPostingDetailW360Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}

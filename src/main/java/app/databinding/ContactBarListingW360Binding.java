package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** The layout-w360dp variant of contact_bar_listing: the same views under the same ids. */
public class ContactBarListingW360Binding extends ContactBarListingBinding {
    public ContactBarListingW360Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}

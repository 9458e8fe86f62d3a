/*
 * Abstract holder for an alert-creation screen: a close ImageButton, a welcome TextView, a
 * RecyclerView and a create Button, taken by the constructor in that order and stored in final
 * fields. FragmentCreateAlertBinding2 supplies the concrete views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentCreateAlertBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final TextView welcomeText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Button createButton;

    protected FragmentCreateAlertBinding(Object bindingComponent, View root, int localFieldCount,
            ImageButton closeButton,
            TextView welcomeText,
            RecyclerView recyclerView,
            Button createButton) {
        // The ViewDataBinding constructor must finish before the fields are set; each final field
        // is then fixed for the binding's life.
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.welcomeText = welcomeText;
        this.recyclerView = recyclerView;
        this.createButton = createButton;
    }
}

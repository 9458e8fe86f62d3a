/*
 * Abstract data-binding base holding three TextViews for a description block: the main text, a
 * text for more description and a posting-date text, set once by the protected constructor from
 * the concrete subclass's views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DescriptionBinding extends ViewDataBinding {
    @NonNull
    public final TextView txtDescription;

    @NonNull
    public final TextView txtMoreDescription;

    @NonNull
    public final TextView txtPostingDate;

    protected DescriptionBinding(Object bindingComponent, View root, int localFieldCount,
            TextView txtDescription,
            TextView txtMoreDescription,
            TextView txtPostingDate) {
        super(bindingComponent, root, localFieldCount);
        this.txtDescription = txtDescription;
        this.txtMoreDescription = txtMoreDescription;
        this.txtPostingDate = txtPostingDate;
    }
}

/*
 * Abstract data binding base for a list screen that keeps a contact bar binding, an image and a
 * RecyclerView as public final fields for callers to read directly; a concrete subclass supplies
 * them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListScreenBinding extends ViewDataBinding {
    @NonNull
    public final ContactButtonsBase contactBar;
    @NonNull
    public final ImageView image;
    @NonNull
    public final RecyclerView recycler;

    /**
     * All three arguments are kept as fields. contactBar is typed as ContactButtonsBase rather than a
     * View.
     */
    public ListScreenBinding(Object bindingComponent, View root, int localFieldCount
            , ContactButtonsBase contactBar
            , ImageView image
            , RecyclerView recycler
    ) {
        // Component, root and localFieldCount go to ViewDataBinding unchanged.
        super(bindingComponent, root, localFieldCount);
        this.contactBar = contactBar;
        this.image = image;
        this.recycler = recycler;
    }
}

/*
 * Holds the views of a favourites screen: a back ImageButton, the RecyclerView of favourites and
 * the binding of an included empty-state layout. A subclass builds these and passes them to the
 * constructor, which stores them in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FavoritePostingBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final RecyclerView recyclerFavorites;

    /**
     * A nested binding rather than a View: the empty-state layout is included, and its own binding
     * object is passed in here.
     */
    @NonNull
    public final NoResultsBinding emptyState;

    protected FavoritePostingBinding(Object bindingComponent, View root, int localFieldCount,
            ImageButton backButton,
            RecyclerView recyclerFavorites,
            NoResultsBinding emptyState) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.recyclerFavorites = recyclerFavorites;
        this.emptyState = emptyState;
    }
}

/*
 * Holds the back button, content frame, list and empty-state views of one screen, passed in by a
 * concrete subclass. emptyState is the binding of an included layout, so its views are reached
 * through it rather than as fields here.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.NoResultsBinding;

public abstract class ContactedListingFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final FrameLayout content;

    @NonNull
    public final RecyclerView recyclerContacted;

    /**
     * Every field is final and non-null, set once in the constructor.
     */
    @NonNull
    public final NoResultsBinding emptyState;

    protected ContactedListingFragmentBinding(Object bindingComponent, View root, int localFieldCount,
            ImageButton backButton,
            FrameLayout content,
            RecyclerView recyclerContacted,
            NoResultsBinding emptyState) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.content = content;
        this.recyclerContacted = recyclerContacted;
        this.emptyState = emptyState;
    }
}

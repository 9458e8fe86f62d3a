/*
 * Abstract base for a list layout binding. It exposes an image view, a RecyclerView and an
 * included NoResultsBinding for the empty state. A concrete subclass maps these views and passes
 * them in this constructor's order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding extends ViewDataBinding {
    @NonNull
    public final NoResultsBinding includedLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Arguments are stored by name, so the parameter order can differ from the field order.
     * Callers still have to follow the parameter order.
     */
    public ListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , NoResultsBinding includedLayout
        , RecyclerView recyclerView
        , TextView toolbarTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.includedLayout = includedLayout;
        this.recyclerView = recyclerView;
    }
}

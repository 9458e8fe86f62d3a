/*
 * Abstract data-binding base for a screen with a back icon, a toolbar title, a list and an
 * embedded no-results block, all filled once by the protected constructor from a concrete
 * subclass. lnlErrorFilter is itself a binding, so the included block's own views are reached
 * through it rather than through this class.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AreaDrawFragment extends ViewDataBinding {
    @NonNull
    public final ImageView icBack;

    @NonNull
    public final NoResultsBinding lnlErrorFilter;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView toolbarTitle;

    protected AreaDrawFragment(Object bindingComponent, View root, int localFieldCount,
            ImageView icBack,
            NoResultsBinding lnlErrorFilter,
            RecyclerView recyclerView,
            TextView toolbarTitle) {
        super(bindingComponent, root, localFieldCount);
        this.icBack = icBack;
        this.lnlErrorFilter = lnlErrorFilter;
        this.recyclerView = recyclerView;
        this.toolbarTitle = toolbarTitle;
    }
}

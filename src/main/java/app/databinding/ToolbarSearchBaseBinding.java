/*
 * Holds the views of a search toolbar layout for data binding: an app bar, a title, an up button,
 * a search input, a header card, the txtSelectLocation container, an apply text and two lists, one
 * for filters and one for options. The class is abstract. A subclass for the layout finds the
 * views and passes each one to the protected constructor. That constructor hands the shared
 * arguments to ViewDataBinding first, then stores every view in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ToolbarSearchBaseBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final EditText etxtSearchInput;

    @NonNull
    public final CardView header;

    @NonNull
    public final FrameLayout lytSearch;

    @NonNull
    public final RecyclerView recyclerFilters;

    @NonNull
    public final RecyclerView recyclerOptions;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final TextView txtApply;

    @NonNull
    public final ConstraintLayout txtSelectLocation;

    @NonNull
    public final ImageButton up;

    /**
     * Callers must pass non-null views, as the fields are marked; bindingComponent, root and
     * localFieldCount go straight to ViewDataBinding.
     */
    protected ToolbarSearchBaseBinding(Object bindingComponent, View root, int localFieldCount,
            AppBarLayout appbar,
            EditText etxtSearchInput,
            CardView header,
            FrameLayout lytSearch,
            RecyclerView recyclerFilters,
            RecyclerView recyclerOptions,
            TextView toolbarTitle,
            TextView txtApply,
            ConstraintLayout txtSelectLocation,
            ImageButton up) {
        super(bindingComponent, root, localFieldCount);
        this.appbar = appbar;
        this.etxtSearchInput = etxtSearchInput;
        this.header = header;
        this.lytSearch = lytSearch;
        this.recyclerFilters = recyclerFilters;
        this.recyclerOptions = recyclerOptions;
        this.toolbarTitle = toolbarTitle;
        this.txtApply = txtApply;
        this.txtSelectLocation = txtSelectLocation;
        this.up = up;
    }
}

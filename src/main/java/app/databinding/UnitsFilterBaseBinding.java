/*
 * Abstract data binding base for a units filter layout: a title, a header text, a type spinner and
 * the filtered list, all inside a root LinearLayout. A subclass for the layout looks the views up
 * and passes them to the protected constructor. That constructor calls ViewDataBinding's
 * constructor before it fills the final fields, which callers then read directly.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class UnitsFilterBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView headerUnitsSize;

    @NonNull
    public final RecyclerView recyclerUnitsFiltered;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    public final Spinner unitTypeSelector;

    protected UnitsFilterBaseBinding(Object bindingComponent, View root, int localFieldCount,
            TextView headerUnitsSize,
            RecyclerView recyclerUnitsFiltered,
            LinearLayout rootLayout,
            TextView txtTitle,
            Spinner unitTypeSelector) {
        super(bindingComponent, root, localFieldCount);
        this.headerUnitsSize = headerUnitsSize;
        this.recyclerUnitsFiltered = recyclerUnitsFiltered;
        this.rootLayout = rootLayout;
        this.txtTitle = txtTitle;
        this.unitTypeSelector = unitTypeSelector;
    }
}

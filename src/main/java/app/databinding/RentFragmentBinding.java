/*
 * Abstract data-binding base for a rental filter screen: row selectors for property types and
 * location, a list of further filters, a price selector, a rooms selector and an apply button. A
 * subclass finds the views and passes them with the count of observed fields for ViewDataBinding.
 * The class only stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elriren.realestate.widget.REButtonSelector;
import com.elriren.realestate.widget.REMoneySelector;
import com.elriren.realestate.widget.RERowSelection;

public abstract class RentFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RERowSelection typesButton;

    @NonNull
    public final RERowSelection locationButton;

    @NonNull
    public final RecyclerView filterList;

    @NonNull
    public final REMoneySelector priceSelector;

    @NonNull
    public final REButtonSelector roomsSelector;

    @NonNull
    public final Button applyButton;

    /**
     * typesButton and locationButton share the type RERowSelection, so their order here is all
     * that keeps them in the right fields.
     */
    protected RentFragmentBinding(Object bindingComponent, View root, int localFieldCount,
            RERowSelection typesButton,
            RERowSelection locationButton,
            RecyclerView filterList,
            REMoneySelector priceSelector,
            REButtonSelector roomsSelector,
            Button applyButton) {
        super(bindingComponent, root, localFieldCount);
        this.typesButton = typesButton;
        this.locationButton = locationButton;
        this.filterList = filterList;
        this.priceSelector = priceSelector;
        this.roomsSelector = roomsSelector;
        this.applyButton = applyButton;
    }
}

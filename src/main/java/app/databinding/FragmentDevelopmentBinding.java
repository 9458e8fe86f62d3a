/*
 * Abstract holder for a development-search screen: a filter RecyclerView, a money selector for
 * price, a button selector for rooms, a switch selection for ages, clear and apply Buttons, and a
 * DevelopmentCard. A subclass resolves these views and passes them in constructor order, and they
 * are stored in final public fields for callers to use directly.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elriren.realestate.widget.DevelopmentCard;
import com.elriren.realestate.widget.REButtonSelector;
import com.elriren.realestate.widget.REMoneySelector;
import com.elriren.realestate.widget.RESwitchSelection;

public abstract class FragmentDevelopmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView filterList;

    @NonNull
    public final REMoneySelector priceSpinner;

    @NonNull
    public final REButtonSelector roomsSelector;

    @NonNull
    public final RESwitchSelection agesSwitch;

    @NonNull
    public final Button clearButton;

    @NonNull
    public final Button applyButton;

    @NonNull
    public final DevelopmentCard developmentCard;

    /**
     * clearButton and applyButton share the Button type and sit next to each other, so swapping
     * those two arguments compiles but reverses the buttons.
     */
    protected FragmentDevelopmentBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView filterList,
            REMoneySelector priceSpinner,
            REButtonSelector roomsSelector,
            RESwitchSelection agesSwitch,
            Button clearButton,
            Button applyButton,
            DevelopmentCard developmentCard) {
        // Runs the ViewDataBinding setup before any field is assigned; the fields are final, so
        // every reference stays fixed after construction.
        super(bindingComponent, root, localFieldCount);
        this.filterList = filterList;
        this.priceSpinner = priceSpinner;
        this.roomsSelector = roomsSelector;
        this.agesSwitch = agesSwitch;
        this.clearButton = clearButton;
        this.applyButton = applyButton;
        this.developmentCard = developmentCard;
    }
}

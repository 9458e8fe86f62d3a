/*
 * Abstract data-binding base for a search filter screen: a price selector, a rooms selector, a
 * filter list, a more-filters row, two switch rows, location views, dividers, an optional section
 * group and an apply button. A subclass constructor finds the views and passes them in with the
 * count of observed fields for ViewDataBinding. The class only stores the references and keeps no
 * filter state itself.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elriren.realestate.widget.REButtonSelector;
import com.elriren.realestate.widget.REMoneySelector;
import com.elriren.realestate.widget.RERowSelection;
import com.elriren.realestate.widget.RESwitchSelection;

public abstract class SearchFiltersBinding3 extends ViewDataBinding {
    @NonNull
    public final Button applyButton;

    @NonNull
    public final View divider5;

    @NonNull
    public final View divider6;

    /**
     * A ConstraintLayout Group: setting its visibility applies to every view it references within
     * the same ConstraintLayout, so those views can be shown or hidden together instead of one by
     * one.
     */
    @NonNull
    public final Group optionalSection;

    @NonNull
    public final REMoneySelector priceSelector;

    @NonNull
    public final RecyclerView filtersList;

    @NonNull
    public final REButtonSelector roomsSelector;

    @NonNull
    public final RERowSelection moreFiltersButton;

    @NonNull
    public final RESwitchSelection reservedSwitch;

    @NonNull
    public final RESwitchSelection ageSwitch;

    @NonNull
    public final TextView txtLocationSelected;

    /**
     * Despite its prefix this is a ConstraintLayout container, not a TextView, so text can't be
     * set on it directly.
     */
    @NonNull
    public final ConstraintLayout txtSelectLocation;

    @NonNull
    public final TextView txtWhere;

    /**
     * Thirteen views in a fixed order. divider5 and divider6, like reservedSwitch and ageSwitch,
     * share a type, so only this order keeps each in its own field.
     */
    protected SearchFiltersBinding3(Object bindingComponent, View root, int localFieldCount,
            Button applyButton,
            View divider5,
            View divider6,
            Group optionalSection,
            REMoneySelector priceSelector,
            RecyclerView filtersList,
            REButtonSelector roomsSelector,
            RERowSelection moreFiltersButton,
            RESwitchSelection reservedSwitch,
            RESwitchSelection ageSwitch,
            TextView txtLocationSelected,
            ConstraintLayout txtSelectLocation,
            TextView txtWhere) {
        super(bindingComponent, root, localFieldCount);
        this.applyButton = applyButton;
        this.divider5 = divider5;
        this.divider6 = divider6;
        this.optionalSection = optionalSection;
        this.priceSelector = priceSelector;
        this.filtersList = filtersList;
        this.roomsSelector = roomsSelector;
        this.moreFiltersButton = moreFiltersButton;
        this.reservedSwitch = reservedSwitch;
        this.ageSwitch = ageSwitch;
        this.txtLocationSelected = txtLocationSelected;
        this.txtSelectLocation = txtSelectLocation;
        this.txtWhere = txtWhere;
    }
}

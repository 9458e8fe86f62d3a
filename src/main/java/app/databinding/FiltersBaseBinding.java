/*
 * Holds typed references to the controls of a filter screen: chips, custom selectors, row
 * selections, switches, a recycler, a Group and a ConstraintLayout. A concrete subclass resolves
 * each view from the inflated layout and passes it positionally to the constructor. The
 * constructor forwards the component, root and local field count to ViewDataBinding and assigns
 * twenty-eight final fields once. Callers then configure and read the widgets through these
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.elriren.realestate.widget.REAreaSelector;
import com.elriren.realestate.widget.REButtonSelector;
import com.elriren.realestate.widget.RECondoFeeSelector;
import com.elriren.realestate.widget.REKeywordSelector;
import com.elriren.realestate.widget.REMoneySelector;
import com.elriren.realestate.widget.RERowSelection;
import com.elriren.realestate.widget.RESwitchSelection;

public abstract class FiltersBaseBinding extends ViewDataBinding {

    @NonNull
    public final Chip allRematesChip;

    @NonNull
    public final REAreaSelector areaSelector;

    @NonNull
    public final REButtonSelector bathroomSelector;

    @NonNull
    public final REButtonSelector bedroomSelector;

    @NonNull
    public final Chip excludeRematesChip;

    @NonNull
    public final REButtonSelector garageSelector;

    /**
     * This is a ConstraintLayout Group, so a visibility change on it is applied to every view it
     * references and toggles them together.
     */
    @NonNull
    public final Group groupAllowMortgage;

    @NonNull
    public final RECondoFeeSelector expensesInput;

    @NonNull
    public final REMoneySelector moneySelector;

    @NonNull
    public final Chip onlyRematesChip;

    @NonNull
    public final RecyclerView recyclerFilters;

    @NonNull
    public final ChipGroup rematesChipGroup;

    @NonNull
    public final REButtonSelector roomsSelector;

    @NonNull
    public final RERowSelection rowAntique;

    @NonNull
    public final RERowSelection rowAreasComuns;

    @NonNull
    public final RERowSelection rowAreasPrivativas;

    @NonNull
    public final RERowSelection rowExterior;

    @NonNull
    public final RERowSelection rowGeneral;

    @NonNull
    public final REKeywordSelector rowKeyword;

    @NonNull
    public final RERowSelection rowMultimedia;

    @NonNull
    public final RERowSelection rowPropertyType;

    @NonNull
    public final RERowSelection rowPublish;

    @NonNull
    public final RERowSelection rowRoomsType;

    @NonNull
    public final RERowSelection rowSellerType;

    @NonNull
    public final RERowSelection rowServices;

    @NonNull
    public final RESwitchSelection switchCredit;

    @NonNull
    public final RESwitchSelection switchExcludeUnderDevelop;

    /**
     * Taken from the second-to-last constructor parameter, not from _root, so it is whatever
     * ConstraintLayout the subclass passes there and need not be the layout's root view.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Arguments are positional, and many share a type: fourteen plain Views, eleven
     * RERowSelections, four REButtonSelectors, four TextViews, three Chips, three
     * RESwitchSelections and two Groups. A reordered call therefore still compiles but wires
     * fields to the wrong widgets.
     */
    public FiltersBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, Chip allRematesChip, REAreaSelector areaSelector, REButtonSelector bathroomSelector, REButtonSelector bedroomSelector, View divider1, View divider10, View divider11, View divider12, View divider13, View divider14, View divider15, View divider3, View divider4, View divider5, View divider6, View divider7, View divider8, View divider9, Chip excludeRematesChip, REButtonSelector garageSelector, Group groupAllowMortgage, Group groupRematesMortgage, RECondoFeeSelector expensesInput, REMoneySelector moneySelector, Chip onlyRematesChip, RecyclerView recyclerFilters, ChipGroup rematesChipGroup, REButtonSelector roomsSelector, RERowSelection rowAntique, RERowSelection rowAreasComuns, RERowSelection rowAreasPrivativas, RERowSelection rowExterior, RERowSelection rowGeneral, REKeywordSelector rowKeyword, RERowSelection rowMultimedia, RERowSelection rowPropertyType, RERowSelection rowPublish, RERowSelection rowRoomsType, RERowSelection rowSellerType, RERowSelection rowServices, RESwitchSelection switchAllowRematesMortgage, RESwitchSelection switchCredit, RESwitchSelection switchExcludeUnderDevelop, TextView titleRemateMortgage, TextView txtAdvancedFilters, TextView txtLocationSelected, ConstraintLayout rootLayout, TextView txtWhere) {
        // Must run before the field assignments; ViewDataBinding records the root view and the
        // variable count it will track.
        super(_bindingComponent, _root, _localFieldCount);
        this.allRematesChip = allRematesChip;
        this.areaSelector = areaSelector;
        this.bathroomSelector = bathroomSelector;
        this.bedroomSelector = bedroomSelector;
        this.excludeRematesChip = excludeRematesChip;
        this.garageSelector = garageSelector;
        this.groupAllowMortgage = groupAllowMortgage;
        this.expensesInput = expensesInput;
        this.moneySelector = moneySelector;
        this.onlyRematesChip = onlyRematesChip;
        this.recyclerFilters = recyclerFilters;
        this.rematesChipGroup = rematesChipGroup;
        this.roomsSelector = roomsSelector;
        this.rowAntique = rowAntique;
        this.rowAreasComuns = rowAreasComuns;
        this.rowAreasPrivativas = rowAreasPrivativas;
        this.rowExterior = rowExterior;
        this.rowGeneral = rowGeneral;
        this.rowKeyword = rowKeyword;
        this.rowMultimedia = rowMultimedia;
        this.rowPropertyType = rowPropertyType;
        this.rowPublish = rowPublish;
        this.rowRoomsType = rowRoomsType;
        this.rowSellerType = rowSellerType;
        this.rowServices = rowServices;
        this.switchCredit = switchCredit;
        this.switchExcludeUnderDevelop = switchExcludeUnderDevelop;
        this.rootLayout = rootLayout;
    }
}

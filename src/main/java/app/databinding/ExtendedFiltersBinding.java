/*
 * Holds typed references to every control of an extended search-filter layout: button selectors, a
 * money selector, row selections, switch selections, a keyword selector, a filter RecyclerView,
 * two ConstraintLayout Groups and the location texts. A concrete subclass resolves the views and
 * passes them to the one constructor, which stores them in final public fields after the
 * ViewDataBinding constructor runs. Callers then reach the controls directly through these fields;
 * the class adds no logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elriren.realestate.widget.REButtonSelector;
import com.elriren.realestate.widget.REKeywordSelector;
import com.elriren.realestate.widget.REMoneySelector;
import com.elriren.realestate.widget.RERowSelection;
import com.elriren.realestate.widget.RESwitchSelection;

public abstract class ExtendedFiltersBinding extends ViewDataBinding {
    @NonNull
    public final REButtonSelector bathroomSelector;

    @NonNull
    public final REButtonSelector bedSelector;

    @NonNull
    public final REButtonSelector bedroomSelector;

    @NonNull
    public final REButtonSelector garageSelector;

    /**
     * A ConstraintLayout Group: a visibility change on it applies to every view it references, so
     * one call hides or shows that whole set of filters.
     */
    @NonNull
    public final Group groupFiltersZp;

    /**
     * Also a Group, so its visibility governs the views it references along with the rowPension
     * row.
     */
    @NonNull
    public final Group groupRowPension;

    @NonNull
    public final REMoneySelector moneySelector;

    @NonNull
    public final REButtonSelector peopleSelector;

    /**
     * As with any RecyclerView, the caller must give it a LayoutManager and an adapter before it
     * shows any items.
     */
    @NonNull
    public final RecyclerView recyclerFilters;

    @NonNull
    public final REButtonSelector roomsSelector;

    @NonNull
    public final RERowSelection rowAreasComuns;

    @NonNull
    public final RERowSelection rowAreasPrivativas;

    @NonNull
    public final RERowSelection rowExterior;

    @NonNull
    public final RERowSelection rowGeneral;

    /**
     * Typed REKeywordSelector, unlike the other row fields, which are RERowSelection; code that
     * handles the rows as one type must leave this one out.
     */
    @NonNull
    public final REKeywordSelector rowKeyword;

    @NonNull
    public final RERowSelection rowMultimedia;

    @NonNull
    public final RERowSelection rowPension;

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
    public final RESwitchSelection switchAge;

    @NonNull
    public final RESwitchSelection switchMobility;

    @NonNull
    public final RESwitchSelection switchPets;

    @NonNull
    public final TextView txtAdvancedFilters;

    @NonNull
    public final TextView txtLocationSelected;

    /**
     * Declared as a ConstraintLayout, so only ViewGroup and View methods are reachable through it,
     * not TextView ones such as setText.
     */
    @NonNull
    public final ConstraintLayout txtSelectLocation;

    @NonNull
    public final TextView txtWhere;

    /**
     * Parameters come in string order of their names (bedSelector before bedroomSelector, divider1
     * before divider10). Many neighbours share a type, so a subclass that swaps two RERowSelection
     * or REButtonSelector arguments still compiles but wires the wrong view.
     */
    protected ExtendedFiltersBinding(Object bindingComponent, View root, int localFieldCount,
            REButtonSelector bathroomSelector,
            REButtonSelector bedSelector,
            REButtonSelector bedroomSelector,
            View divider1,
            View divider10,
            View divider13,
            View divider14,
            View divider15,
            View divider16,
            View divider2,
            View divider3,
            View divider4,
            View divider5,
            View divider6,
            View divider7,
            View divider9,
            View dividerAge,
            View dividerPets,
            REButtonSelector garageSelector,
            Group groupFiltersZp,
            Group groupRowPension,
            REMoneySelector moneySelector,
            REButtonSelector peopleSelector,
            RecyclerView recyclerFilters,
            REButtonSelector roomsSelector,
            RERowSelection rowAreasComuns,
            RERowSelection rowAreasPrivativas,
            RERowSelection rowExterior,
            RERowSelection rowGeneral,
            REKeywordSelector rowKeyword,
            RERowSelection rowMultimedia,
            RERowSelection rowPension,
            RERowSelection rowPropertyType,
            RERowSelection rowPublish,
            RERowSelection rowRoomsType,
            RERowSelection rowSellerType,
            RERowSelection rowServices,
            RESwitchSelection switchAge,
            RESwitchSelection switchMobility,
            RESwitchSelection switchPets,
            TextView txtAdvancedFilters,
            TextView txtLocationSelected,
            ConstraintLayout txtSelectLocation,
            TextView txtWhere) {
        // The superclass constructor has to run first; each final field is then assigned exactly
        // once and cannot be replaced later.
        super(bindingComponent, root, localFieldCount);
        this.bathroomSelector = bathroomSelector;
        this.bedSelector = bedSelector;
        this.bedroomSelector = bedroomSelector;
        this.garageSelector = garageSelector;
        this.groupFiltersZp = groupFiltersZp;
        this.groupRowPension = groupRowPension;
        this.moneySelector = moneySelector;
        this.peopleSelector = peopleSelector;
        this.recyclerFilters = recyclerFilters;
        this.roomsSelector = roomsSelector;
        this.rowAreasComuns = rowAreasComuns;
        this.rowAreasPrivativas = rowAreasPrivativas;
        this.rowExterior = rowExterior;
        this.rowGeneral = rowGeneral;
        this.rowKeyword = rowKeyword;
        this.rowMultimedia = rowMultimedia;
        this.rowPension = rowPension;
        this.rowPropertyType = rowPropertyType;
        this.rowPublish = rowPublish;
        this.rowRoomsType = rowRoomsType;
        this.rowSellerType = rowSellerType;
        this.rowServices = rowServices;
        this.switchAge = switchAge;
        this.switchMobility = switchMobility;
        this.switchPets = switchPets;
        this.txtAdvancedFilters = txtAdvancedFilters;
        this.txtLocationSelected = txtLocationSelected;
        this.txtSelectLocation = txtSelectLocation;
        this.txtWhere = txtWhere;
    }
}

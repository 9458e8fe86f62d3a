/*
 * Abstract data binding base for a search filters layout. It receives the layout's selectors,
 * selection rows, switch, list, dividers and text views through one positional constructor.
 * Selectors, rows, the switch, the filter RecyclerView and the location row are kept as public
 * final fields. ScrollFiltersBinding maps the views and calls this constructor; callers then use
 * the fields directly, and ViewDataBinding handles rebind scheduling.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elriren.realestate.widget.REAreaSelector;
import com.elriren.realestate.widget.REButtonSelector;
import com.elriren.realestate.widget.RECondoFeeSelector;
import com.elriren.realestate.widget.REKeywordSelector;
import com.elriren.realestate.widget.REMoneySelector;
import com.elriren.realestate.widget.RERowSelection;
import com.elriren.realestate.widget.RESwitchSelection;

public abstract class SearchFiltersBaseBinding extends ViewDataBinding {
    /**
     * In ScrollFiltersBinding this is the view with id area_selector.
     */
    @NonNull
    public final REAreaSelector areaSelector;
    @NonNull
    public final REButtonSelector bathroomSelector;
    @NonNull
    public final REButtonSelector bedroomSelector;
    @NonNull
    public final REButtonSelector garageSelector;
    /**
     * Filled from the view with id input_expenses in ScrollFiltersBinding.
     */
    @NonNull
    public final RECondoFeeSelector condoFeeSelector;
    @NonNull
    public final REMoneySelector moneySelector;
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
     * Filled from row_keyword, the REKeywordSelector placed among the selection rows.
     */
    @NonNull
    public final REKeywordSelector keywordSelector;
    @NonNull
    public final RERowSelection rowMultimedia;
    @NonNull
    public final RERowSelection rowPublish;
    @NonNull
    public final RERowSelection rowRoomsType;
    @NonNull
    public final RERowSelection rowSellerType;
    @NonNull
    public final RERowSelection rowServices;
    @NonNull
    public final RERowSelection rowStatus;
    @NonNull
    public final RESwitchSelection switchExclude;
    /**
     * Holds the ConstraintLayout passed as txtSelectLocation, the view with id txt_select_location
     * in ScrollFiltersBinding.
     */
    @NonNull
    public final ConstraintLayout locationRow;

    /**
     * Order is positional, and several parameters share a type: four REButtonSelectors, twelve
     * Views and ten RERowSelections. A subclass that swaps two of the same type still compiles but
     * binds the wrong views.
     */
    public SearchFiltersBaseBinding(Object bindingComponent, View root, int localFieldCount
            , REAreaSelector areaSelector
            , REButtonSelector bathroomSelector
            , REButtonSelector bedroomSelector
            , View divider
            , View divider13
            , View divider14
            , View divider15
            , View divider2
            , View divider3
            , View divider4
            , View divider5
            , View divider6
            , View divider7
            , View divider8
            , View divider9
            , REButtonSelector garageSelector
            , RECondoFeeSelector condoFeeSelector
            , REMoneySelector moneySelector
            , RecyclerView recyclerFilters
            , REButtonSelector roomsSelector
            , RERowSelection rowAreasComuns
            , RERowSelection rowAreasPrivativas
            , RERowSelection rowExterior
            , RERowSelection rowGeneral
            , REKeywordSelector keywordSelector
            , RERowSelection rowMultimedia
            , RERowSelection rowPublish
            , RERowSelection rowRoomsType
            , RERowSelection rowSellerType
            , RERowSelection rowServices
            , RERowSelection rowStatus
            , RESwitchSelection switchExclude
            , TextView txtAdvancedFilters
            , TextView txtLocationSelected
            , ConstraintLayout txtSelectLocation
            , TextView txtWhere
    ) {
        // Component, root and localFieldCount pass to ViewDataBinding first; ScrollFiltersBinding
        // gives 0 for the count.
        super(bindingComponent, root, localFieldCount);
        this.areaSelector = areaSelector;
        // bathroomSelector and bedroomSelector share a type; ScrollFiltersBinding passes slot 12
        // (bathroom_selector) and slot 11 (bedroom_selector) respectively.
        this.bathroomSelector = bathroomSelector;
        this.bedroomSelector = bedroomSelector;
        this.garageSelector = garageSelector;
        this.condoFeeSelector = condoFeeSelector;
        this.moneySelector = moneySelector;
        this.recyclerFilters = recyclerFilters;
        this.roomsSelector = roomsSelector;
        this.rowAreasComuns = rowAreasComuns;
        this.rowAreasPrivativas = rowAreasPrivativas;
        this.rowExterior = rowExterior;
        this.rowGeneral = rowGeneral;
        this.keywordSelector = keywordSelector;
        this.rowMultimedia = rowMultimedia;
        this.rowPublish = rowPublish;
        this.rowRoomsType = rowRoomsType;
        this.rowSellerType = rowSellerType;
        this.rowServices = rowServices;
        this.rowStatus = rowStatus;
        this.switchExclude = switchExclude;
        // The parameter name differs from the field: txtSelectLocation is a ConstraintLayout and
        // is stored as locationRow.
        this.locationRow = txtSelectLocation;
    }

}

/*
 * Abstract base for a search-filter screen binding. It exposes the selector widgets, option rows,
 * filter list, location area and toolbar as public final references. Its constructor receives
 * every view in a fixed order from a concrete subclass such as SearchFiltersBinding2. Mapping
 * views from the layout and tracking rebinds belong to the subclass, and only the constructor
 * lives here.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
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

public abstract class FiltersBinding2 extends ViewDataBinding {
    @NonNull
    public final REAreaSelector areaSelector;
    @NonNull
    public final REButtonSelector bathroomSelector;
    @NonNull
    public final REButtonSelector bedroomSelector;
    @NonNull
    public final REButtonSelector garageSelector;
    /**
     * SearchFiltersBinding2 fills this from the view with id input_expenses.
     */
    @NonNull
    public final RECondoFeeSelector condoFeeSelector;
    @NonNull
    public final REMoneySelector moneySelector;
    @NonNull
    public final RecyclerView recyclerFilters;
    @NonNull
    public final REButtonSelector roomsSelector;
    /**
     * The option rows share the type RERowSelection, so only the position of each argument tells
     * them apart.
     */
    @NonNull
    public final RERowSelection antiqueRow;
    @NonNull
    public final RERowSelection areasComunsRow;
    @NonNull
    public final RERowSelection areasPrivativasRow;
    @NonNull
    public final RERowSelection exteriorRow;
    @NonNull
    public final RERowSelection generalRow;
    /**
     * SearchFiltersBinding2 fills this from the row_keyword view, the only row_ id that is not
     * cast to RERowSelection.
     */
    @NonNull
    public final REKeywordSelector keywordSelector;
    @NonNull
    public final RERowSelection multimediaRow;
    @NonNull
    public final RERowSelection propertyTypeRow;
    @NonNull
    public final RERowSelection publishRow;
    @NonNull
    public final RERowSelection roomsTypeRow;
    @NonNull
    public final RERowSelection sellerTypeRow;
    @NonNull
    public final RERowSelection servicesRow;
    /**
     * SearchFiltersBinding2 fills this from the view with id txt_select_location.
     */
    @NonNull
    public final ConstraintLayout locationLayout;
    /**
     * Filled from slot 40, the highest slot mapped by SearchFiltersBinding2.
     */
    @NonNull
    public final Toolbar appbar;

    /**
     * Parameters are positional and many share a type. A subclass that swaps two RERowSelection or
     * two View arguments still compiles but wires the wrong view to the wrong field. Only a type
     * mismatch is caught, and then as a ClassCastException in the subclass's cast, not here.
     */
    public FiltersBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , REAreaSelector areaSelector
        , REButtonSelector bathroomSelector
        , REButtonSelector bedroomSelector
        , View divider1
        , View divider10
        , View divider11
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
        , RERowSelection antiqueRow
        , RERowSelection areasComunsRow
        , RERowSelection areasPrivativasRow
        , RERowSelection exteriorRow
        , RERowSelection generalRow
        , REKeywordSelector keywordSelector
        , RERowSelection multimediaRow
        , RERowSelection propertyTypeRow
        , RERowSelection publishRow
        , RERowSelection roomsTypeRow
        , RERowSelection sellerTypeRow
        , RERowSelection servicesRow
        , RESwitchSelection switchOnlyInvoice
        , TextView advancedFiltersText
        , TextView locationSelectedText
        , ConstraintLayout locationLayout
        , TextView whereText
        , Toolbar appbar
        ) {
        // _localFieldCount is the number of observable fields the ViewDataBinding base tracks;
        // SearchFiltersBinding2 passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.areaSelector = areaSelector;
        this.bathroomSelector = bathroomSelector;
        this.bedroomSelector = bedroomSelector;
        this.garageSelector = garageSelector;
        this.condoFeeSelector = condoFeeSelector;
        this.moneySelector = moneySelector;
        this.recyclerFilters = recyclerFilters;
        this.roomsSelector = roomsSelector;
        this.antiqueRow = antiqueRow;
        this.areasComunsRow = areasComunsRow;
        this.areasPrivativasRow = areasPrivativasRow;
        this.exteriorRow = exteriorRow;
        this.generalRow = generalRow;
        this.keywordSelector = keywordSelector;
        this.multimediaRow = multimediaRow;
        this.propertyTypeRow = propertyTypeRow;
        this.publishRow = publishRow;
        this.roomsTypeRow = roomsTypeRow;
        this.sellerTypeRow = sellerTypeRow;
        this.servicesRow = servicesRow;
        this.locationLayout = locationLayout;
        this.appbar = appbar;
    }
}

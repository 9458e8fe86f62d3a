/*
 * Holds the filter screen's selector widgets, row selectors, switches, location layout and filter
 * list as public final fields, each assigned once in the constructor. The constructor takes views
 * by position, calls the ViewDataBinding constructor first, and then copies the widgets into named
 * fields. A caller must therefore pass the views in exactly the order of the parameter list.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elriren.realestate.widget.REAreaSelector;
import com.elriren.realestate.widget.REButtonSelector;
import com.elriren.realestate.widget.RECondoFeeSelector;
import com.elriren.realestate.widget.REKeywordSelector;
import com.elriren.realestate.widget.REMoneySelector;
import com.elriren.realestate.widget.RERowSelection;
import com.elriren.realestate.widget.RESwitchSelection;

public abstract class FiltersBase extends ViewDataBinding {
    @NonNull
    public final REAreaSelector areaSelector;
    @NonNull
    public final REButtonSelector bathroomSelector;
    @NonNull
    public final REButtonSelector bedroomSelector;
    @NonNull
    public final REButtonSelector garageSelector;
    @NonNull
    public final Group allowMortgageGroup;
    @NonNull
    public final RECondoFeeSelector expensesInput;
    @NonNull
    public final REMoneySelector moneySelector;
    @NonNull
    public final RecyclerView filtersRecycler;
    @NonNull
    public final REButtonSelector roomsSelector;
    @NonNull
    public final RERowSelection antiqueRow;
    @NonNull
    public final RERowSelection commonAreasRow;
    @NonNull
    public final RERowSelection privateAreasRow;
    @NonNull
    public final RERowSelection exteriorRow;
    @NonNull
    public final RERowSelection generalRow;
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
    @NonNull
    public final RESwitchSelection creditSwitch;
    @NonNull
    public final RESwitchSelection excludeUnderDevelopSwitch;
    @NonNull
    public final ConstraintLayout locationLayout;
    /**
     * Fields are matched by position, so the argument order must match the casts in Filters. For
     * instance, the third REButtonSelector argument (slot 18, garage_selector) becomes
     * garageSelector, and the fourth (slot 7, rooms_selector) becomes roomsSelector.
     */
    public FiltersBase(Object obj, View view, int i, REAreaSelector rEAreaSelector, REButtonSelector rEButtonSelector, REButtonSelector rEButtonSelector2, View view1, View view2, View view3, View view4, View view5, View view6, View view7, View view8, View view9, View view10, View view11, View view12, View view13, View view14, REButtonSelector rEButtonSelector3, Group group, RECondoFeeSelector rECondoFeeSelector, REMoneySelector rEMoneySelector, RecyclerView recyclerView, REButtonSelector rEButtonSelector4, RERowSelection rERowSelection, RERowSelection rERowSelection2, RERowSelection rERowSelection3, RERowSelection rERowSelection4, RERowSelection rERowSelection5, REKeywordSelector rEKeywordSelector, RERowSelection rERowSelection6, RERowSelection rERowSelection7, RERowSelection rERowSelection8, RERowSelection rERowSelection9, RERowSelection rERowSelection10, RERowSelection rERowSelection11, RESwitchSelection rESwitchSelection, RESwitchSelection rESwitchSelection2, RESwitchSelection rESwitchSelection3, TextView textView, TextView textView2, ConstraintLayout constraintLayout, TextView textView3) {
        super(obj, view, i);
        this.areaSelector = rEAreaSelector;
        this.bathroomSelector = rEButtonSelector;
        this.bedroomSelector = rEButtonSelector2;
        this.garageSelector = rEButtonSelector3;
        // allowMortgageGroup is the Group that Filters takes from slot 42 (group_allow_mortgage).
        this.allowMortgageGroup = group;
        this.expensesInput = rECondoFeeSelector;
        this.moneySelector = rEMoneySelector;
        this.filtersRecycler = recyclerView;
        this.roomsSelector = rEButtonSelector4;
        // The eleven RERowSelection arguments are assigned in parameter order. In Filters,
        // rERowSelection7 is slot 6 (row_property_type), which is why propertyTypeRow does not
        // follow slot order.
        this.antiqueRow = rERowSelection;
        this.commonAreasRow = rERowSelection2;
        this.privateAreasRow = rERowSelection3;
        this.exteriorRow = rERowSelection4;
        this.generalRow = rERowSelection5;
        this.keywordSelector = rEKeywordSelector;
        this.multimediaRow = rERowSelection6;
        this.propertyTypeRow = rERowSelection7;
        this.publishRow = rERowSelection8;
        this.roomsTypeRow = rERowSelection9;
        this.sellerTypeRow = rERowSelection10;
        this.servicesRow = rERowSelection11;
        // The second switch argument, slot 11 (switch_credit) in Filters, maps to creditSwitch,
        // and the third, slot 9 (switch_exclude_under_develop), maps to excludeUnderDevelopSwitch.
        this.creditSwitch = rESwitchSelection2;
        this.excludeUnderDevelopSwitch = rESwitchSelection3;
        // locationLayout is the view with id txt_select_location in Filters (slot 2), cast to
        // ConstraintLayout.
        this.locationLayout = constraintLayout;
    }
}

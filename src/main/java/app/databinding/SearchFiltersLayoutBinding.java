/*
 * Abstract binding base that holds thirteen widgets supplied by a subclass: three Chips and their
 * ChipGroup, a money selector, a button selector, a row selection, two switches, a Group, a
 * RecyclerView, a ConstraintLayout and a search Button. The constructor takes twenty view
 * arguments. It keeps the thirteen that match a field and stores nothing for the three plain
 * Views, otherGroup or the three TextViews. No binding logic is declared, so rebinding is left to
 * a concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SearchFiltersLayoutBinding extends ViewDataBinding {
  
@NonNull
    public final  com.google.android.material.chip.Chip allRematesChip;
@NonNull
    public final  com.elriren.realestate.widget.REMoneySelector moneySelector;
@NonNull
    public final  androidx.constraintlayout.widget.Group allowMortgageGroup;
@NonNull
    public final  com.elriren.realestate.widget.RESwitchSelection excludeUnderDevelopSwitch;
@NonNull
    public final  androidx.constraintlayout.widget.ConstraintLayout rootLayout;
@NonNull
    public final  androidx.recyclerview.widget.RecyclerView filtersRecycler;
@NonNull
    public final  com.elriren.realestate.widget.REButtonSelector roomsSelector;
@NonNull
    public final  com.elriren.realestate.widget.RERowSelection propertyTypeRow;
@NonNull
    public final  com.google.android.material.chip.Chip excludeRematesChip;
@NonNull
    public final  android.widget.Button searchButton;
@NonNull
    public final  com.google.android.material.chip.Chip onlyRematesChip;
@NonNull
    public final  com.google.android.material.chip.ChipGroup filtersChipGroup;
@NonNull
    public final  com.elriren.realestate.widget.RESwitchSelection allowMortgageSwitch;
  
  /**
   * Parameter order differs from field order and is what a subclass must follow: searchButton is
   * second here but tenth among the fields, and rootLayout sits between two TextView parameters
   * near the end. Parameters of a shared type, such as the three Chips or two switches, can be
   * swapped without a compile error.
   */
  public SearchFiltersLayoutBinding(Object bindingComponent,
		    View root,
		    int localFieldCount,
		    com.google.android.material.chip.Chip allRematesChip,
	android.widget.Button searchButton,
	android.view.View firstView,
	android.view.View secondView,
	android.view.View thirdView,
	com.google.android.material.chip.Chip excludeRematesChip,
	androidx.constraintlayout.widget.Group allowMortgageGroup,
	androidx.constraintlayout.widget.Group otherGroup,
	com.elriren.realestate.widget.REMoneySelector moneySelector,
	com.google.android.material.chip.Chip onlyRematesChip,
	androidx.recyclerview.widget.RecyclerView filtersRecycler,
	com.google.android.material.chip.ChipGroup filtersChipGroup,
	com.elriren.realestate.widget.REButtonSelector roomsSelector,
	com.elriren.realestate.widget.RERowSelection propertyTypeRow,
	com.elriren.realestate.widget.RESwitchSelection allowMortgageSwitch,
	com.elriren.realestate.widget.RESwitchSelection excludeUnderDevelopSwitch,
	android.widget.TextView firstTextView,
	android.widget.TextView secondTextView,
	androidx.constraintlayout.widget.ConstraintLayout rootLayout,
	android.widget.TextView thirdTextView
	) {
	         // The superclass call must come first; the assignments after it copy references only,
	         // and @NonNull adds no runtime null check.
	         super(bindingComponent, root, localFieldCount);
        	  this.allRematesChip = allRematesChip;
	  this.moneySelector = moneySelector;
	  this.allowMortgageGroup = allowMortgageGroup;
	  this.excludeUnderDevelopSwitch = excludeUnderDevelopSwitch;
	  this.rootLayout = rootLayout;
	  this.filtersRecycler = filtersRecycler;
	  this.roomsSelector = roomsSelector;
	  this.propertyTypeRow = propertyTypeRow;
	  this.excludeRematesChip = excludeRematesChip;
	  this.searchButton = searchButton;
	  this.allowMortgageSwitch = allowMortgageSwitch;
	  this.onlyRematesChip = onlyRematesChip;
	  this.filtersChipGroup = filtersChipGroup;
	  
	  }

	
}

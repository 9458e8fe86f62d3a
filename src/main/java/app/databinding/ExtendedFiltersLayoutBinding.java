/*
 * Abstract binding base that holds typed references to twenty widgets supplied by a subclass
 * through one long constructor: area, condo-fee, money and keyword selectors, four button
 * selectors, nine row selections, a switch, a RecyclerView and a ConstraintLayout. The constructor
 * takes thirty-four view arguments. It keeps the twenty that match a field, and stores nothing for
 * the eleven plain View arguments or the three TextView arguments. It declares no binding logic,
 * so dirty tracking and rebinding are left to a concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ExtendedFiltersLayoutBinding extends ViewDataBinding {
  
@NonNull
    public final  com.elriren.realestate.widget.REAreaSelector areaSelector;
@NonNull
    public final  com.elriren.realestate.widget.REButtonSelector firstButtonSelector;
@NonNull
    public final  com.elriren.realestate.widget.REButtonSelector secondButtonSelector;
@NonNull
    public final  com.elriren.realestate.widget.REButtonSelector thirdButtonSelector;
@NonNull
    public final  com.elriren.realestate.widget.RECondoFeeSelector condoFeeSelector;
@NonNull
    public final  com.elriren.realestate.widget.REMoneySelector moneySelector;
@NonNull
    public final  androidx.recyclerview.widget.RecyclerView filtersRecycler;
@NonNull
    public final  androidx.constraintlayout.widget.ConstraintLayout layoutLocation;
/**
 * Declared after layoutLocation but taken as the parameter right after filtersRecycler; field
 * order and parameter order differ, so match them by name, not by position.
 */
@NonNull
    public final  com.elriren.realestate.widget.REButtonSelector fourthButtonSelector;
@NonNull
    public final  com.elriren.realestate.widget.RERowSelection firstRowSelection;
@NonNull
    public final  com.elriren.realestate.widget.RERowSelection secondRowSelection;
@NonNull
    public final  com.elriren.realestate.widget.RERowSelection thirdRowSelection;
@NonNull
    public final  com.elriren.realestate.widget.REKeywordSelector keywordSelector;
@NonNull
    public final  com.elriren.realestate.widget.RERowSelection fourthRowSelection;
@NonNull
    public final  com.elriren.realestate.widget.RERowSelection fifthRowSelection;
@NonNull
    public final  com.elriren.realestate.widget.RERowSelection sixthRowSelection;
@NonNull
    public final  com.elriren.realestate.widget.RERowSelection seventhRowSelection;
@NonNull
    public final  com.elriren.realestate.widget.RERowSelection eighthRowSelection;
@NonNull
    public final  com.elriren.realestate.widget.RERowSelection ninthRowSelection;
@NonNull
    public final  com.elriren.realestate.widget.RESwitchSelection switchSelection;
  
  /**
   * Parameter order is the contract a subclass must follow, and it does not follow field order.
   * thirdButtonSelector comes after the eleven plain View parameters, and layoutLocation sits
   * between two TextView parameters near the end. Because many parameters share a type, swapping
   * two of them still compiles but puts the wrong widget in a field.
   */
  public ExtendedFiltersLayoutBinding(Object bindingComponent,
		    View root,
		    int localFieldCount,
		    com.elriren.realestate.widget.REAreaSelector areaSelector,
	com.elriren.realestate.widget.REButtonSelector firstButtonSelector,
	com.elriren.realestate.widget.REButtonSelector secondButtonSelector,
	android.view.View firstView,
	android.view.View secondView,
	android.view.View thirdView,
	android.view.View fourthView,
	android.view.View fifthView,
	android.view.View sixthView,
	android.view.View seventhView,
	android.view.View eighthView,
	android.view.View ninthView,
	android.view.View tenthView,
	android.view.View eleventhView,
	com.elriren.realestate.widget.REButtonSelector thirdButtonSelector,
	com.elriren.realestate.widget.RECondoFeeSelector condoFeeSelector,
	com.elriren.realestate.widget.REMoneySelector moneySelector,
	androidx.recyclerview.widget.RecyclerView filtersRecycler,
	com.elriren.realestate.widget.REButtonSelector fourthButtonSelector,
	com.elriren.realestate.widget.RERowSelection firstRowSelection,
	com.elriren.realestate.widget.RERowSelection secondRowSelection,
	com.elriren.realestate.widget.RERowSelection thirdRowSelection,
	com.elriren.realestate.widget.REKeywordSelector keywordSelector,
	com.elriren.realestate.widget.RERowSelection fourthRowSelection,
	com.elriren.realestate.widget.RERowSelection fifthRowSelection,
	com.elriren.realestate.widget.RERowSelection sixthRowSelection,
	com.elriren.realestate.widget.RERowSelection seventhRowSelection,
	com.elriren.realestate.widget.RERowSelection eighthRowSelection,
	com.elriren.realestate.widget.RERowSelection ninthRowSelection,
	com.elriren.realestate.widget.RESwitchSelection switchSelection,
	android.widget.TextView firstTextView,
	android.widget.TextView secondTextView,
	androidx.constraintlayout.widget.ConstraintLayout layoutLocation,
	android.widget.TextView thirdTextView
	) {
	         // The superclass call must come first; bindingComponent, root and localFieldCount are
	         // passed through unchanged.
	         super(bindingComponent, root, localFieldCount);
        	  this.areaSelector = areaSelector;
	  this.firstButtonSelector = firstButtonSelector;
	  this.secondButtonSelector = secondButtonSelector;
	  this.thirdButtonSelector = thirdButtonSelector;
	  this.condoFeeSelector = condoFeeSelector;
	  this.moneySelector = moneySelector;
	  this.filtersRecycler = filtersRecycler;
	  this.layoutLocation = layoutLocation;
	  this.fourthButtonSelector = fourthButtonSelector;
	  this.firstRowSelection = firstRowSelection;
	  this.secondRowSelection = secondRowSelection;
	  this.thirdRowSelection = thirdRowSelection;
	  this.keywordSelector = keywordSelector;
	  this.fourthRowSelection = fourthRowSelection;
	  this.fifthRowSelection = fifthRowSelection;
	  this.sixthRowSelection = sixthRowSelection;
	  this.seventhRowSelection = seventhRowSelection;
	  this.eighthRowSelection = eighthRowSelection;
	  this.ninthRowSelection = ninthRowSelection;
	  this.switchSelection = switchSelection;
	  
	  }

	
}

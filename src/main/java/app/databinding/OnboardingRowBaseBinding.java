/*
 * Abstract binding base for an onboarding row layout. It keeps the root ConstraintLayout, a
 * RERowSelectionOnboarding and four nested OnboardingItemBinding objects, all assigned once in the
 * constructor after ViewDataBinding receives the component, root and field count.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elriren.realestate.widget.RERowSelectionOnboarding;

public abstract class OnboardingRowBaseBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RERowSelectionOnboarding propertyType;

    @NonNull
    public final OnboardingItemBinding row4;

    @NonNull
    public final OnboardingItemBinding row5;

    @NonNull
    public final OnboardingItemBinding row6;

    @NonNull
    public final OnboardingItemBinding row7;

    /**
     * The four nested bindings share a type, so swapping two arguments compiles but changes which
     * of row4 to row7 holds which item.
     */
    public OnboardingRowBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, RERowSelectionOnboarding propertyType,
            OnboardingItemBinding row4, OnboardingItemBinding row5, OnboardingItemBinding row6, OnboardingItemBinding row7) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.propertyType = propertyType;
        this.row4 = row4;
        this.row5 = row5;
        this.row6 = row6;
        this.row7 = row7;
    }
}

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
    public final RERowSelectionOnboarding onboardingRow;

    public OnboardingRowBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, RERowSelectionOnboarding onboardingRow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.onboardingRow = onboardingRow;
    }
}

/*
 * Abstract holder for four Buttons (buy, rent, development and add), taken by the constructor in
 * that order and stored in final fields. All four share one type, so only the argument order
 * decides which view lands in which field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FilterFragmentBinding extends ViewDataBinding {
    @NonNull
    public final Button btnBuy;

    @NonNull
    public final Button btnRent;

    @NonNull
    public final Button btnDevelopment;

    @NonNull
    public final Button btnAdd;

    protected FilterFragmentBinding(Object bindingComponent, View root, int localFieldCount,
            Button btnBuy,
            Button btnRent,
            Button btnDevelopment,
            Button btnAdd) {
        super(bindingComponent, root, localFieldCount);
        this.btnBuy = btnBuy;
        this.btnRent = btnRent;
        this.btnDevelopment = btnDevelopment;
        this.btnAdd = btnAdd;
    }
}

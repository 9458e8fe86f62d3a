/*
 * Abstract binding base for a money filter layout. It exposes an apply button, a money selector, a
 * recycler, a button selector, a row selection, a switch selection and a root constraint layout as
 * final fields, set once in the constructor after ViewDataBinding receives the component, root and
 * field count.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elriren.realestate.widget.REButtonSelector;
import com.elriren.realestate.widget.REMoneySelector;
import com.elriren.realestate.widget.RERowSelection;
import com.elriren.realestate.widget.RESwitchSelection;

public abstract class MoneyFilterBaseBinding extends ViewDataBinding {

    @NonNull
    public final Button applyButton;

    @NonNull
    public final REMoneySelector moneySelector;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final REButtonSelector buttonSelector;

    @NonNull
    public final RERowSelection rowSelection;

    @NonNull
    public final RESwitchSelection switchSelection;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * A subclass must match this positional order exactly. The two TextView parameters share a
     * type, so a swap between them compiles silently.
     */
    public MoneyFilterBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, Button applyButton, View divider3, REMoneySelector moneySelector, RecyclerView recycler, REButtonSelector buttonSelector, RERowSelection rowSelection, RESwitchSelection switchSelection, TextView title24, ConstraintLayout rootLayout, TextView title25) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyButton = applyButton;
        this.moneySelector = moneySelector;
        this.recycler = recycler;
        this.buttonSelector = buttonSelector;
        this.rowSelection = rowSelection;
        this.switchSelection = switchSelection;
        // Taken from the second-to-last parameter rather than _root, so it holds whichever
        // ConstraintLayout the subclass passes there.
        this.rootLayout = rootLayout;
    }
}

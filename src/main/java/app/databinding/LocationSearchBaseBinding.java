/*
 * Abstract binding base for a location search layout that keeps the search input, the results
 * recycler and an address text view. The constructor forwards the component, root and local field
 * count to ViewDataBinding and assigns the three fields once.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LocationSearchBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView addressText;

    @NonNull
    public final EditText etxtSearchInput;

    @NonNull
    public final RecyclerView recycler;

    public LocationSearchBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider1, EditText etxtSearchInput, LinearLayout linearLayout, FrameLayout frameLayout, RecyclerView recycler, TextView addressText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etxtSearchInput = etxtSearchInput;
        this.recycler = recycler;
        this.addressText = addressText;
    }
}

/*
 * Binds the multiple-location picker. The constructor finds seven views by id in an eight-slot
 * array: a back button, toolbar title, apply text, search input, header card and two lists. It
 * casts each into a public final field, then clears the root's tag and stores this binding on it.
 * The two lists are separate RecyclerView fields. The dirty flag is set by invalidateAll, cleared
 * by executeBindings and read by hasPendingBindings, each under this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elriren.realestate.adondevivir.R;

public class FragmentMultipleLocationsBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the put order: etxt_search_input goes to 4 and is cast to EditText,
        // and rv_locations goes to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.toolbar_title, 2);
        sViewsWithIds.put(R.id.txt_apply, 3);
        sViewsWithIds.put(R.id.etxt_search_input, 4);
        sViewsWithIds.put(R.id.header, 5);
        sViewsWithIds.put(R.id.rv_selected_locations, 6);
        sViewsWithIds.put(R.id.rv_locations, 7);
    }

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final TextView txtApply;

    @NonNull
    public final EditText etxtSearchInput;

    @NonNull
    public final CardView header;

    @NonNull
    public final RecyclerView rvSelectedLocations;

    @NonNull
    public final RecyclerView rvLocations;

    private long mDirtyFlags = -1;

    public FragmentMultipleLocationsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots hold the root plus the seven ids; a view whose type differs from its cast,
        // such as a header that is not a CardView, throws ClassCastException in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FragmentMultipleLocationsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.btnBack = (ImageButton) bindings[1];
        this.toolbarTitle = (TextView) bindings[2];
        this.txtApply = (TextView) bindings[3];
        this.etxtSearchInput = (EditText) bindings[4];
        this.header = (CardView) bindings[5];
        this.rvSelectedLocations = (RecyclerView) bindings[6];
        this.rvLocations = (RecyclerView) bindings[7];
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all this does, since no variables are declared;
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
}

package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elriren.realestate.adondevivir.R;

public class DeleteDialogBinding extends DialogBaseBinding  {

    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        viewIndexes.put(R.id.img_close, 1);
        viewIndexes.put(R.id.title, 2);
        viewIndexes.put(R.id.description, 3);
        viewIndexes.put(R.id.btn_delete, 4);
        viewIndexes.put(R.id.btn_canceled, 5);
    }


    public DeleteDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // Six slots: the root at 0 and the five ids above at 1 to 5.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6,
                null, viewIndexes));
    }

    // bindings holds the mapped views at the positions given in viewIndexes; 0 is the root.
    private DeleteDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Order follows the base constructor: btn_canceled (5) and btn_delete (4) come first, then
        // description, img_close and title. Both buttons are Buttons, so swapping them would still
        // compile.
        super(bindingComponent, view, 0,
            (Button) bindings[5]
            , (Button) bindings[4]
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Marks all bindings dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * @return {@code true} while any binding is still dirty, {@code false} otherwise.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clears the dirty flags; this layout binds no expressions.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

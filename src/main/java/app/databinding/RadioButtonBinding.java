package app.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.elriren.realestate.adondevivir.R;

/**
 * Single-slot binding whose only view, slot 0, is the RadioButton.
 */
public class RadioButtonBinding extends RadioOptionBinding {
    
    public long dirtyFlags = -1;

    public RadioButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0
                , (RadioButton) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
                );
        this.radio.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks the initial pass, and setOnClick adds 0x1. executeBindings() tests the mask 0x3, so
                // either bit applies the listener: after construction 0x2 & 0x3 = 2, and after
                // setOnClick alone 0x1 & 0x3 = 1.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void executeBindings() {
        // Flags are copied and cleared under the lock, then applied outside it. A setOnClick
        // arriving after the copy sets its bit again for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        if ((dirtyFlags & 0x3L) != 0) {
            // Also runs when mOnClick is null, which removes any listener from radio.
            this.radio.setOnClickListener(onClick);
        }
    }

    @Override
    public void setOnClick(android.view.View.OnClickListener onClick) {
        this.mOnClick = onClick;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // notify observers that the click listener property changed
        notifyPropertyChanged(6);
        requestRebind();
    }
}

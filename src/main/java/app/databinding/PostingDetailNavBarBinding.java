/*
 * Data-binding holder for a navigation bar whose root is a LinearLayout holding six buttons and no
 * variables. The public constructor has mapBindings fill a seven-slot array: the root in slot 0
 * and each button in the slot the id table assigns. The private constructor copies the buttons
 * into fields, clears the root's layout tag, stores itself on the root and requests a rebind.
 * executeBindings only clears the dirty flag, since nothing is bound from data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elriren.realestate.adondevivir.R;

public class PostingDetailNavBarBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers per view id; slot 0 is reserved for the root. The count 7 passed to
        // mapBindings must stay one above the highest slot here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_camera, 1);
        sViewsWithIds.put(R.id.btn_video, 2);
        sViewsWithIds.put(R.id.btn_plain, 3);
        sViewsWithIds.put(R.id.btn_pin, 4);
        sViewsWithIds.put(R.id.btn_street_view, 5);
        sViewsWithIds.put(R.id.btn_360, 6);
    }

    @NonNull
    public final Button btnGallery;

    @NonNull
    public final Button btnVideo;

    @NonNull
    public final Button btnFloorplan;

    @NonNull
    public final Button btnMap;

    @NonNull
    public final Button btnStreetView;

    @NonNull
    public final Button btnAdditionalInfo;

    private long mDirtyFlags = -1;

    public PostingDetailNavBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private PostingDetailNavBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each field reads the slot that the table above gives some view id. The pairing is set
        // only by these indices, so changing a number here or in the table changes which button a
        // field holds, and since every slot is a Button the compiler won't catch it.
        this.btnGallery = (Button) bindings[6];
        this.btnVideo = (Button) bindings[2];
        this.btnFloorplan = (Button) bindings[3];
        this.btnMap = (Button) bindings[4];
        this.btnStreetView = (Button) bindings[5];
        this.btnAdditionalInfo = (Button) bindings[1];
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
            mDirtyFlags = 0;
        }
    }
}

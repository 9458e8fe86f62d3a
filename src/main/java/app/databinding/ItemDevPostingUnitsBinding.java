/*
 * Plain holder for the views of a row: a LinearLayout root, an ImageView, an inner LinearLayout
 * and six TextViews, txtUnitType through txtGarageUnit. The constructor only stores the references
 * it is given, with no lookup and no rebinding, so callers must supply each view already found in
 * the inflated layout. getRoot returns the stored root.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ItemDevPostingUnitsBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView imgUnitDev;
    @NonNull
    public final LinearLayout linearLayout2;
    @NonNull
    public final TextView txtUnitType;
    @NonNull
    public final TextView txtUnitPrice;
    @NonNull
    public final TextView txtTotalAreaUnit;
    @NonNull
    public final TextView txtRoomsUnit;
    @NonNull
    public final TextView txtBathroomsUnit;
    @NonNull
    public final TextView txtGarageUnit;

    /**
     * No null check runs here; the NonNull marks are only annotations.
     */
    public ItemDevPostingUnitsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgUnitDev, @NonNull LinearLayout linearLayout2, @NonNull TextView txtUnitType, @NonNull TextView txtUnitPrice, @NonNull TextView txtTotalAreaUnit, @NonNull TextView txtRoomsUnit, @NonNull TextView txtBathroomsUnit, @NonNull TextView txtGarageUnit) {
        this.rootView = rootView;
        this.imgUnitDev = imgUnitDev;
        this.linearLayout2 = linearLayout2;
        this.txtUnitType = txtUnitType;
        this.txtUnitPrice = txtUnitPrice;
        this.txtTotalAreaUnit = txtTotalAreaUnit;
        this.txtRoomsUnit = txtRoomsUnit;
        this.txtBathroomsUnit = txtBathroomsUnit;
        this.txtGarageUnit = txtGarageUnit;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}

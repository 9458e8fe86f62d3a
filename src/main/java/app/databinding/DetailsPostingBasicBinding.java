/*
 * Holds direct references to the views of a posting's basic-details block, rooted at a
 * LinearLayout, with no data-binding machinery. The block covers the advertiser logo, an approval
 * mark and a badge, then price, discount and expenses, street and address texts, and a feature
 * widget. Texts for unit quantity and for the area, rooms, environments, bathrooms and garages
 * ranges follow, then a description. bind finds each view once by id under the root and passes
 * them all to the private constructor, and getRoot returns the root for attaching.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elriren.realestate.adondevivir.R;
import com.elriren.realestate.widget.REFeatureWidget;

public final class DetailsPostingBasicBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView imgLogoCompanyPosting;
    @NonNull
    public final ImageView imgApprovedBasic;
    @NonNull
    public final ImageView imgTagPremiere;
    @NonNull
    public final TextView txtPrice;
    @NonNull
    public final TextView txtDiscount;
    @NonNull
    public final TextView txtExpenses;
    @NonNull
    public final TextView txtAddressStreet;
    @NonNull
    public final TextView txtAddress;
    /**
     * lytProperties is the app's own REFeatureWidget rather than a plain layout, despite its name.
     */
    @NonNull
    public final REFeatureWidget lytProperties;
    @NonNull
    public final TextView txtUnitsQuantity;
    @NonNull
    public final TextView txtUnitsTotalAreaRange;
    @NonNull
    public final TextView txtUnitsRoomsQuantityRange;
    @NonNull
    public final TextView txtUnitsEnvironmentsQuantityRange;
    @NonNull
    public final TextView txtUnitsBathroomsQuantityRange;
    @NonNull
    public final TextView txtUnitsGaragesQuantityRange;
    @NonNull
    public final TextView txtDescription;

    /**
     * Arguments are stored by position; the constructor is private, so bind is the only way to
     * build one.
     */
    private DetailsPostingBasicBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLogoCompanyPosting, @NonNull ImageView imgApprovedBasic, @NonNull ImageView imgTagPremiere, @NonNull TextView txtPrice, @NonNull TextView txtDiscount, @NonNull TextView txtExpenses, @NonNull TextView txtAddressStreet, @NonNull TextView txtAddress, @NonNull REFeatureWidget lytProperties, @NonNull TextView txtUnitsQuantity, @NonNull TextView txtUnitsTotalAreaRange, @NonNull TextView txtUnitsRoomsQuantityRange, @NonNull TextView txtUnitsEnvironmentsQuantityRange, @NonNull TextView txtUnitsBathroomsQuantityRange, @NonNull TextView txtUnitsGaragesQuantityRange, @NonNull TextView txtDescription) {
        this.rootView = rootView;
        this.imgLogoCompanyPosting = imgLogoCompanyPosting;
        this.imgApprovedBasic = imgApprovedBasic;
        this.imgTagPremiere = imgTagPremiere;
        this.txtPrice = txtPrice;
        this.txtDiscount = txtDiscount;
        this.txtExpenses = txtExpenses;
        this.txtAddressStreet = txtAddressStreet;
        this.txtAddress = txtAddress;
        this.lytProperties = lytProperties;
        this.txtUnitsQuantity = txtUnitsQuantity;
        this.txtUnitsTotalAreaRange = txtUnitsTotalAreaRange;
        this.txtUnitsRoomsQuantityRange = txtUnitsRoomsQuantityRange;
        this.txtUnitsEnvironmentsQuantityRange = txtUnitsEnvironmentsQuantityRange;
        this.txtUnitsBathroomsQuantityRange = txtUnitsBathroomsQuantityRange;
        this.txtUnitsGaragesQuantityRange = txtUnitsGaragesQuantityRange;
        this.txtDescription = txtDescription;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailsPostingBasicBinding bind(@NonNull View rootView) {
        // Each lookup searches the root and its descendants. The ids mix camelCase and snake_case,
        // and each must match the layout's id exactly.
        ImageView imgLogoCompanyPosting = rootView.findViewById(R.id.imgLogoCompanyPosting);
        // The field imgApprovedBasic reads the view whose id is img_approved, so the field name
        // and the id differ.
        ImageView imgApprovedBasic = rootView.findViewById(R.id.img_approved);
        ImageView imgTagPremiere = rootView.findViewById(R.id.imgTagPremiere);
        TextView txtPrice = rootView.findViewById(R.id.txtPrice);
        TextView txtDiscount = rootView.findViewById(R.id.txtDiscount);
        TextView txtExpenses = rootView.findViewById(R.id.txt_expenses);
        TextView txtAddressStreet = rootView.findViewById(R.id.txt_address_street);
        TextView txtAddress = rootView.findViewById(R.id.txtAddress);
        // findViewById is generic, so a view of another type under this id fails with
        // ClassCastException at this assignment.
        REFeatureWidget lytProperties = rootView.findViewById(R.id.lytProperties);
        // The six unit texts that follow are looked up one by one and kept in the same order in
        // the constructor call.
        TextView txtUnitsQuantity = rootView.findViewById(R.id.txtUnitsQuantity);
        TextView txtUnitsTotalAreaRange = rootView.findViewById(R.id.txtUnitsTotalAreaRange);
        TextView txtUnitsRoomsQuantityRange = rootView.findViewById(R.id.txtUnitsRoomsQuantityRange);
        TextView txtUnitsEnvironmentsQuantityRange = rootView.findViewById(R.id.txtUnitsEnvironmentsQuantityRange);
        TextView txtUnitsBathroomsQuantityRange = rootView.findViewById(R.id.txtUnitsBathroomsQuantityRange);
        TextView txtUnitsGaragesQuantityRange = rootView.findViewById(R.id.txtUnitsGaragesQuantityRange);
        TextView txtDescription = rootView.findViewById(R.id.txtDescription);
        // The order here must match the constructor's parameters. Many neighbours are TextViews,
        // so a swap would compile yet put, for example, the discount view in the price field.
        return new DetailsPostingBasicBinding((LinearLayout) rootView, imgLogoCompanyPosting, imgApprovedBasic, imgTagPremiere, txtPrice, txtDiscount, txtExpenses, txtAddressStreet, txtAddress, lytProperties, txtUnitsQuantity, txtUnitsTotalAreaRange, txtUnitsRoomsQuantityRange, txtUnitsEnvironmentsQuantityRange, txtUnitsBathroomsQuantityRange, txtUnitsGaragesQuantityRange, txtDescription);
    }
}

/*
 * Holds direct references to the views of a development posting's details block, rooted at a
 * LinearLayout, with no data-binding machinery. It covers the logo, approval mark and badge
 * images, then title, price, second price and street texts, and a feature widget. Area, rooms and
 * bathrooms range texts follow, separated by plain separator views. bind finds each view once by
 * id and hands them to the private constructor, and getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elriren.realestate.adondevivir.R;
import com.elriren.realestate.widget.REFeatureWidget;

public final class DetailsPostingDevelopmentBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView imgLogoCompanyDev;
    @NonNull
    public final ImageView imgApprovedDev;
    @NonNull
    public final ImageView imgTagPremiereDev;
    @NonNull
    public final TextView txtTitlePosting;
    @NonNull
    public final TextView txtPriceDev;
    @NonNull
    public final TextView txtSecondPrice;
    @NonNull
    public final TextView txtAddressStreetDev;
    @NonNull
    public final REFeatureWidget lytPropertiesDev;
    /**
     * The separators are typed as plain View, so any view class in the layout satisfies them.
     */
    @NonNull
    public final View lineSeparator1;
    @NonNull
    public final TextView txtUnitsTotalAreaRangeDev;
    @NonNull
    public final TextView txtUnitsRoomsQuantityRangeDev;
    @NonNull
    public final View lineSeparator3;
    @NonNull
    public final TextView txtUnitsBathroomsQuantityRangeDev;

    /**
     * Stores each argument by position; only bind calls this constructor.
     */
    private DetailsPostingDevelopmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLogoCompanyDev, @NonNull ImageView imgApprovedDev, @NonNull ImageView imgTagPremiereDev, @NonNull TextView txtTitlePosting, @NonNull TextView txtPriceDev, @NonNull TextView txtSecondPrice, @NonNull TextView txtAddressStreetDev, @NonNull REFeatureWidget lytPropertiesDev, @NonNull View lineSeparator1, @NonNull TextView txtUnitsTotalAreaRangeDev, @NonNull TextView txtUnitsRoomsQuantityRangeDev, @NonNull View lineSeparator3, @NonNull TextView txtUnitsBathroomsQuantityRangeDev) {
        this.rootView = rootView;
        this.imgLogoCompanyDev = imgLogoCompanyDev;
        this.imgApprovedDev = imgApprovedDev;
        this.imgTagPremiereDev = imgTagPremiereDev;
        this.txtTitlePosting = txtTitlePosting;
        this.txtPriceDev = txtPriceDev;
        this.txtSecondPrice = txtSecondPrice;
        this.txtAddressStreetDev = txtAddressStreetDev;
        this.lytPropertiesDev = lytPropertiesDev;
        this.lineSeparator1 = lineSeparator1;
        this.txtUnitsTotalAreaRangeDev = txtUnitsTotalAreaRangeDev;
        this.txtUnitsRoomsQuantityRangeDev = txtUnitsRoomsQuantityRangeDev;
        this.lineSeparator3 = lineSeparator3;
        this.txtUnitsBathroomsQuantityRangeDev = txtUnitsBathroomsQuantityRangeDev;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailsPostingDevelopmentBinding bind(@NonNull View rootView) {
        // Most ids here are snake_case with a _dev suffix, matching the layout names exactly.
        ImageView imgLogoCompanyDev = rootView.findViewById(R.id.img_logo_company_dev);
        ImageView imgApprovedDev = rootView.findViewById(R.id.img_approved_dev);
        ImageView imgTagPremiereDev = rootView.findViewById(R.id.img_tag_premiere_dev);
        TextView txtTitlePosting = rootView.findViewById(R.id.txt_title_posting);
        TextView txtPriceDev = rootView.findViewById(R.id.txt_price_dev);
        TextView txtSecondPrice = rootView.findViewById(R.id.txt_second_price);
        TextView txtAddressStreetDev = rootView.findViewById(R.id.txt_address_street_dev);
        // The REFeatureWidget type is checked only by the implicit cast at this assignment.
        REFeatureWidget lytPropertiesDev = rootView.findViewById(R.id.lyt_properties_dev);
        View lineSeparator1 = rootView.findViewById(R.id.line_separator_1);
        TextView txtUnitsTotalAreaRangeDev = rootView.findViewById(R.id.txt_units_total_area_range_dev);
        // Unlike its neighbours, this id is camelCase, so renaming it to match the others would
        // break the lookup unless the layout changes too.
        TextView txtUnitsRoomsQuantityRangeDev = rootView.findViewById(R.id.txtUnitsRoomsQuantityRangeDev);
        View lineSeparator3 = rootView.findViewById(R.id.line_separator_3);
        TextView txtUnitsBathroomsQuantityRangeDev = rootView.findViewById(R.id.txt_units_bathrooms_quantity_range_dev);
        // The argument order must follow the constructor's parameter list. Several neighbours
        // share a type, so a swap would compile yet bind the wrong view.
        return new DetailsPostingDevelopmentBinding((LinearLayout) rootView, imgLogoCompanyDev, imgApprovedDev, imgTagPremiereDev, txtTitlePosting, txtPriceDev, txtSecondPrice, txtAddressStreetDev, lytPropertiesDev, lineSeparator1, txtUnitsTotalAreaRangeDev, txtUnitsRoomsQuantityRangeDev, lineSeparator3, txtUnitsBathroomsQuantityRangeDev);
    }
}

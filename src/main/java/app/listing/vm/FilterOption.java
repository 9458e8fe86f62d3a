package app.listing.vm;

import com.elriren.realestate.db.FeatureSpecificationValue;

/** A value of a feature in the filter, checked when the filter holds it. */
public final class FilterOption extends OptionItem {
    private final FeatureSpecificationValue value;

    public FilterOption(FeatureSpecificationValue value, CharSequence keyword, boolean checked) {
        super(value.getId(), value.getLabel(), keyword, checked, false);
        this.value = value;
    }

    @Override
    public FeatureSpecificationValue getValue() {
        return value;
    }
}

package app.auction;

import app.listing.vm.OptionItem;

/** An option row that opens a further list of options (value names that list). */
public final class OptionRow extends OptionItem {
    private final String value;

    public OptionRow(String id, String label, CharSequence keyword, boolean checked) {
        super(id, label, keyword, checked, true);
        this.value = id;
    }

    @Override
    public String getValue() {
        return value;
    }
}

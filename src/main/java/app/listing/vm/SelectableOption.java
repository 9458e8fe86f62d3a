/*
 * An option row whose selected flag is the base class's checked flag, whose value is its own id,
 * and which opens no further list.
 */
package app.listing.vm;

/** An option that a second tap unselects. */
public final class SelectableOption extends OptionItem {
    private final String value;

    public SelectableOption(String id, String label, CharSequence keyword, boolean selected) {
        super(id, label, keyword, selected, false);
        this.value = id;
    }

    public boolean isSelected() {
        return isChecked();
    }

    @Override
    public String getValue() {
        return value;
    }
}

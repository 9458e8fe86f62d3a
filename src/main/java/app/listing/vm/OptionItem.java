package app.listing.vm;

/**
 * A row of an option list: its label, the typed keyword to highlight, whether it is checked and
 * whether it opens a further list; value is what choosing it hands on.
 */
public abstract class OptionItem {
    private final String id;
    private final String label;
    private final CharSequence keyword;
    private final boolean checked;
    private final boolean hasNext;

    protected OptionItem(String id, String label, CharSequence keyword, boolean checked, boolean hasNext) {
        this.id = id;
        this.label = label;
        this.keyword = keyword;
        this.checked = checked;
        this.hasNext = hasNext;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public CharSequence getKeyword() {
        return keyword;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean getHasNext() {
        return hasNext;
    }

    public abstract Object getValue();
}

/*
 * Names the two listing tabs; ACTUALES maps to the label "Nueva" and GUARDADOS to "Guardadas".
 */
package analytics.events;

import org.jetbrains.annotations.NotNull;

public enum ListingTab {
    ACTUALES("Nueva"),
    GUARDADOS("Guardadas");
    private final @NotNull String value;

    ListingTab(String value2) {
        this.value = value2;
    }

    public final @NotNull String getValue() {
        return this.value;
    }
}

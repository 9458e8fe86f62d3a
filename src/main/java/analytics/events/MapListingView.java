/*
 * Identifies the listing, map or home view by the Spanish label getValue returns for analytics.
 */
package analytics.events;

import org.jetbrains.annotations.NotNull;

public enum MapListingView {
    LISTADO("Listado"),
    MAPA("Mapa"),
    HOME("Home");
    private final @NotNull String value;

    MapListingView(String value2) {
        this.value = value2;
    }

    public final @NotNull String getValue() {
        return this.value;
    }
}

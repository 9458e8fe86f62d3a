/*
 * Lists the sort, map and list controls of the listing, each with the Spanish label getValue
 * returns.
 */
package analytics.events;

import org.jetbrains.annotations.NotNull;

public enum ListingSortMode {
    SORT("Ordenar"),
    MAP("Mapa"),
    LISTING("Listado");
    private final @NotNull String value;

    ListingSortMode(String value2) {
        this.value = value2;
    }

    public final @NotNull String getValue() {
        return this.value;
    }
}

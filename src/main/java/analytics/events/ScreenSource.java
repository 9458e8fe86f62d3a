/*
 * Names the listing, home or search screen an action starts from, by the label getValue returns.
 */
package analytics.events;

import org.jetbrains.annotations.NotNull;

public enum ScreenSource {
    LISTADO("Listado"),
    HOME("Home"),
    BUSCAR("Buscar");
    private final @NotNull String value;

    ScreenSource(String value2) {
        this.value = value2;
    }

    public final @NotNull String getValue() {
        return this.value;
    }
}

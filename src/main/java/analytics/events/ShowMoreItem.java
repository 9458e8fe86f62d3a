/*
 * Names the show-more links, a general one plus ones for services, rooms and general features,
 * each labelled through getItemId.
 */
package analytics.events;

import org.jetbrains.annotations.NotNull;

public enum ShowMoreItem {
    VER_MAS("Ver más"),
    VER_MAS_SERVICIOS("Ver más sobre Servicios"),
    VER_MAS_AMBIENTES("Ver más sobre Ambientes"),
    VER_MAS_CARACTERISTICAS("Ver más sobre Características Generales");
    private final @NotNull String itemId;

    ShowMoreItem(String itemId2) {
        this.itemId = itemId2;
    }

    public final @NotNull String getItemId() {
        return this.itemId;
    }
}

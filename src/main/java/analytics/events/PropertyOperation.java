/*
 * Maps each property operation to the Spanish label getType returns, for example SALE to "Venta"
 * and TEMPORAL to "Temporada".
 */
package analytics.events;

import org.jetbrains.annotations.NotNull;

public enum PropertyOperation {
    SALE("Venta"),
    RENT("Alquiler"),
    DEVELOPMENT("Emprendimientos"),
    TEMPORAL("Temporada"),
    AUCTION("Subasta"),
    TRASPASO("Traspaso"),
    FORECLUSE_SALE("Remate hipotecario");
    private final @NotNull String type;

    PropertyOperation(String type2) {
        this.type = type2;
    }

    public final @NotNull String getType() {
        return this.type;
    }
}

/*
 * Maps each operation-type filter option to the Spanish label getType returns; SALE reads
 * "Comprar" here, unlike PropertyOperation's "Venta".
 */
package analytics.events;

import org.jetbrains.annotations.NotNull;

public enum OperationTypeFilter {
    SALE("Comprar"),
    RENT("Alquiler"),
    DEVELOPMENT("Emprendimiento"),
    TEMPORAL("Temporal"),
    AUCTION("Subasta"),
    TRASPASO("Traspaso"),
    FORECLUSE_SALE("Remate hipotecario");
    private final @NotNull String type;

    OperationTypeFilter(String type2) {
        this.type = type2;
    }

    public final @NotNull String getType() {
        return this.type;
    }
}

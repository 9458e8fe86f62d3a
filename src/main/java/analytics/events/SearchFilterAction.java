/*
 * Offers the two actions from the search-filter prompt, going to filters or closing the modal, as
 * getValue labels.
 */
package analytics.events;

import org.jetbrains.annotations.NotNull;

public enum SearchFilterAction {
    IR_FILTROS("Ir a filtros de búsqueda"),
    CERRAR_MODAL("Cerrar modal");
    private final @NotNull String value;

    SearchFilterAction(String value2) {
        this.value = value2;
    }

    public final @NotNull String getValue() {
        return this.value;
    }
}

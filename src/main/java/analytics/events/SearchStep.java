/*
 * Numbers the five steps of the guided search, from operation type to bedroom count; each label
 * getValue returns starts with its step number.
 */
package analytics.events;

import org.jetbrains.annotations.NotNull;

public enum SearchStep {
    UNO("step 1 - Tipo de operación"),
    DOS("step 2 - Tipo de inmueble"),
    TRES("step 3 - Seleccion de ubicación"),
    CUATRO("step 4 - Rango de precios"),
    CINCO("step 5  - Numero de dormitorios");
    private final @NotNull String value;

    SearchStep(String value2) {
        this.value = value2;
    }

    public final @NotNull String getValue() {
        return this.value;
    }
}

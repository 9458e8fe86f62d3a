/*
 * Gives the two form states, created and form opened, each with the Spanish label getValue
 * returns.
 */
package analytics.events;

import org.jetbrains.annotations.NotNull;

public enum FormStatus {
    CREADO("Creado"),
    DESPLIEGA_FORMULARIO("Despliega formulario");
    private final @NotNull String value;

    FormStatus(String value2) {
        this.value = value2;
    }

    public final @NotNull String getValue() {
        return this.value;
    }
}

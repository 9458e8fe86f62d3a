/*
 * Names the create and edit intentions for an alert, each tied to the Spanish label that getValue
 * returns.
 */
package analytics.events;

import org.jetbrains.annotations.NotNull;

public enum AlertIntent {
    CREADO("Crear Alerta - Intención"),
    EDITADO("Editar Alerta - Intención");
    private final @NotNull String value;

    AlertIntent(String value2) {
        this.value = value2;
    }

    public final @NotNull String getValue() {
        return this.value;
    }
}

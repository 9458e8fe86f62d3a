/*
 * Holds the created and form-opened publishing states with the same labels FormStatus uses, read
 * through getValue.
 */
package analytics.events;

import org.jetbrains.annotations.NotNull;

public enum PublishStatus {
    CREADO("Creado"),
    DESPLEGAR_FORMULARIO("Despliega formulario");
    private final @NotNull String value;

    PublishStatus(String value2) {
        this.value = value2;
    }

    public final @NotNull String getValue() {
        return this.value;
    }
}

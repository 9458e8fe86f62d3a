/*
 * Pairs each alert-management action with the Spanish description that getValue returns, so
 * analytics code sends a fixed label rather than the constant name.
 */
package analytics.events;

import org.jetbrains.annotations.NotNull;

public enum AlertAction {
    ELIMINADA("Eliminar alerta"),
    VER("Ver avisos del alerta"),
    ACTIVADO("Activar notificaciones por email"),
    DESACTIVADO("Desactivar notificaciones por email");
    private final @NotNull String value;

    AlertAction(String value2) {
        this.value = value2;
    }

    public final @NotNull String getValue() {
        return this.value;
    }
}

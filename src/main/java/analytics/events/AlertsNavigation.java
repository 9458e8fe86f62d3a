/*
 * Holds the two navigation choices from the alerts area, each exposing its Spanish button label
 * through getValue.
 */
package analytics.events;

import org.jetbrains.annotations.NotNull;

public enum AlertsNavigation {
    VER_TODAS("Ver todas las alertas"),
    VOLVER_BUSQUEDA("Volver a mi búsqueda");
    private final @NotNull String value;

    AlertsNavigation(String value2) {
        this.value = value2;
    }

    public final @NotNull String getValue() {
        return this.value;
    }
}

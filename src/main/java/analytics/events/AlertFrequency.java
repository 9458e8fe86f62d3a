/*
 * Lists the two alert delivery frequencies, each carrying the Spanish label that getValue hands to
 * analytics.
 */
package analytics.events;

import org.jetbrains.annotations.NotNull;

public enum AlertFrequency {
    DIARIA("Diaria"),
    INMEDIATA("Inmediata");
    private final @NotNull String value;

    AlertFrequency(String value2) {
        this.value = value2;
    }

    public final @NotNull String getValue() {
        return this.value;
    }
}

/*
 * Maps each advertiser category to the Spanish label that getType returns for use as an analytics
 * parameter value.
 */
package analytics.events;

import org.jetbrains.annotations.NotNull;

public enum AdvertiserType {
    CLASSIFIED("clasificado"),
    OWNER("particular"),
    DEVELOPMENT("emprendimiento");
    private final @NotNull String type;

    AdvertiserType(String type2) {
        this.type = type2;
    }

    public final @NotNull String getType() {
        return this.type;
    }
}

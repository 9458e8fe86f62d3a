/*
 * Reports a zone search on the map as search_zone_map.
 */
package analytics.events;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

import app.ui.listeners.BundleFactory;

public final class ZoneMapEvent extends MapScreenEvent {
    public ZoneMapEvent() {
        super(null);
    }

    @Override
    public @NotNull String getEventName() {
        return "search_zone_map";
    }

    @Override
    public @NotNull Bundle toBundle() {
        // Sends the same fixed "Mapa" screen as DrawMapEvent and MapTagEvent, so only the event
        // name tells them apart.
        return BundleFactory.create("custom_firebase_screen", "Mapa");
    }
}

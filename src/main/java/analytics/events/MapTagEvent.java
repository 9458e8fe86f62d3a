/*
 * Reports selecting a tag on the map as the select_map_tag event.
 */
package analytics.events;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

import app.ui.listeners.BundleFactory;

public final class MapTagEvent extends MapScreenEvent {
    public MapTagEvent() {
        super(null);
    }

    @Override
    public @NotNull String getEventName() {
        return "select_map_tag";
    }

    @Override
    public @NotNull Bundle toBundle() {
        // The screen is fixed at "Mapa", the same value that the draw and zone map events send.
        return BundleFactory.create("custom_firebase_screen", "Mapa");
    }
}

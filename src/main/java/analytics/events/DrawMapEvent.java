/*
 * Records drawing a search area on the map as the search_draw_map event, tagged with the "Mapa"
 * screen.
 */
package analytics.events;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

import app.ui.listeners.BundleFactory;

public final class DrawMapEvent extends MapScreenEvent {
    public DrawMapEvent() {
        super(null);
    }

    @Override
    public @NotNull String getEventName() {
        return "search_draw_map";
    }

    @Override
    public @NotNull Bundle toBundle() {
        // Only the fixed screen key and value are passed to BundleFactory.create.
        return BundleFactory.create("custom_firebase_screen", "Mapa");
    }
}

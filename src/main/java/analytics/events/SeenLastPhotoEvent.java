/*
 * Reports seen_last_photo from the listing, with the screen passed to BundleFactory.create as
 * "Listado". PostingPhotoEvent variant 0 sends the same event name with "Aviso" instead.
 */
package analytics.events;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

import app.ui.listeners.BundleFactory;

public final class SeenLastPhotoEvent extends MarkerEventBase {
    public SeenLastPhotoEvent() {
        super(null);
    }

    @Override
    public @NotNull String getEventName() {
        return "seen_last_photo";
    }

    @Override
    public @NotNull Bundle toBundle() {
        return BundleFactory.create("custom_firebase_screen", "Listado");
    }
}

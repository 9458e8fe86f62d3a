/*
 * Names the posting media types, from photo through street view, each with the item_id label that
 * getItemId returns.
 */
package analytics.events;

import org.jetbrains.annotations.NotNull;

public enum MediaItem {
    FOTO("Foto"),
    VIDEO("Video"),
    VIEW360("360"),
    PLANO("Plano"),
    UBICACION("Ubicacion"),
    STREETVIEW("Street view");
    private final @NotNull String itemId;

    MediaItem(String itemId2) {
        this.itemId = itemId2;
    }

    public final @NotNull String getItemId() {
        return this.itemId;
    }
}

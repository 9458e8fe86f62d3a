/*
 * Folds four posting-screen analytics events into one class, picked by the integer variant: 0
 * deletes a favourite, 1 shows the map, 2 opens the image gallery, and any other value switches a
 * posting photo. Both overridden methods switch on the same field.
 */
package analytics.events;

import android.os.Bundle;

public final class PostingMediaEvent extends PostingEventBase {
    /**
     * There is no range check, so every value outside 0–2 reaches the default branches.
     */
    public final int variant;

    public PostingMediaEvent(int variant2) {
        super(null);
        this.variant = variant2;
    }

    @Override
    public String getEventName() {
        switch (this.variant) {
            case 0:
                return "deleted_favourite";
            case 1:
                return "show_map";
            case 2:
                return "select_content";
            default:
                return "switch_posting_photo";
        }
    }

    @Override
    public Bundle toBundle() {
        switch (this.variant) {
            case 0:
                Bundle bundle = new Bundle();
                bundle.putString("custom_firebase_screen", "Aviso");
                return bundle;
            case 1:
                Bundle bundle2 = new Bundle();
                bundle2.putString("custom_firebase_screen", "Aviso");
                return bundle2;
            // Only variant 2 uses the "Ficha" screen and adds content_type and item_id; the rest
            // send just the "Aviso" screen.
            case 2:
                Bundle bundle3 = new Bundle();
                bundle3.putString("custom_firebase_screen", "Ficha");
                bundle3.putString("content_type", "Galeria imagenes aviso");
                bundle3.putString("item_id", "Abrir imagenes");
                return bundle3;
            default:
                Bundle bundle4 = new Bundle();
                bundle4.putString("custom_firebase_screen", "Aviso");
                return bundle4;
        }
    }
}

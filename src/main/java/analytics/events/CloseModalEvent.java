/*
 * Describes closing the multilead modal on the "Ficha" screen as a select_content analytics event.
 */
package analytics.events;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

public final class CloseModalEvent extends ModalEventBase {
    public CloseModalEvent() {
        super(null, 1);
    }

    @Override
    public @NotNull String getEventName() {
        return "select_content";
    }

    @Override
    public @NotNull Bundle toBundle() {
        // bundleOf supplies the screen and content type, and putString then adds item_id "Cerrar
        // modal", leaving three string entries.
        Bundle bundle = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("custom_firebase_screen", "Ficha"), new kotlin.Pair<>("content_type",
                "Modal Multilead"));
        bundle.putString("item_id", "Cerrar modal");
        return bundle;
    }
}

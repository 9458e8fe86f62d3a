/*
 * Describes a tap on the return-to-search option in the multilead modal as a select_content
 * analytics event.
 */
package analytics.events;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

public final class BackToSearchEvent extends ModalEventBase {
    public BackToSearchEvent() {
        super(null, 1);
    }

    @Override
    public @NotNull String getEventName() {
        return "select_content";
    }

    @Override
    public @NotNull Bundle toBundle() {
        // bundleOf seeds the screen and content type, and item_id is added afterwards, giving
        // three string entries.
        Bundle bundle = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("custom_firebase_screen", "Ficha"), new kotlin.Pair<>("content_type",
                "Modal Multilead"));
        bundle.putString("item_id", "Volver a la busqueda");
        return bundle;
    }
}

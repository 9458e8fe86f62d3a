/*
 * Reports a tap on the filters call to action in the listing as select_content with content type
 * "Desplegar filtros".
 */
package analytics.events;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

public final class FiltersClickEvent extends MarkerEventBase {
    public FiltersClickEvent() {
        super(null);
    }

    @Override
    public @NotNull String getEventName() {
        return "select_content";
    }

    @Override
    public @NotNull Bundle toBundle() {
        // bundleOf builds the screen and content-type entries, and item_id is added next, making
        // three string entries.
        Bundle bundle = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("custom_firebase_screen", "Listado"), new kotlin.Pair<>("content_type",
                "Desplegar filtros"));
        bundle.putString("item_id", "CTA Filtros");
        return bundle;
    }
}

/*
 * Logs a tap on the home screen's search box as a select_content event with content type
 * "Buscador".
 */
package analytics.events;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

public final class SearchBoxEvent extends DefaultEventBase {
    public SearchBoxEvent() {
        super(null);
    }

    @Override
    public @NotNull String getEventName() {
        return "select_content";
    }

    @Override
    public @NotNull Bundle toBundle() {
        // The two pairs go in through bundleOf, and item_id is then added, giving three entries.
        Bundle bundle = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("custom_firebase_screen", "Home"), new kotlin.Pair<>("content_type", "Buscador"));
        bundle.putString("item_id", "Tap al buscador");
        return bundle;
    }
}

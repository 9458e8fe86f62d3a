/*
 * Reports a tap on the report-this-posting call to action as select_content on the "Aviso" screen.
 */
package analytics.events;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

public final class ReportPostingEvent extends PostingEventBase {
    public ReportPostingEvent() {
        super(null);
    }

    @Override
    public @NotNull String getEventName() {
        return "select_content";
    }

    @Override
    public @NotNull Bundle toBundle() {
        // bundleOf seeds the screen and content type "Reportar aviso", and item_id follows, for
        // three string entries.
        Bundle bundle = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("custom_firebase_screen", "Aviso"), new kotlin.Pair<>("content_type",
                "Reportar aviso"));
        bundle.putString("item_id", "CTA Denunciar este aviso");
        return bundle;
    }
}

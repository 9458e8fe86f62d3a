/*
 * Tells whether a posting was opened from a push notification or from the app, by the label
 * getSourceType returns.
 */
package analytics.events;

import org.jetbrains.annotations.NotNull;

public enum PostingSource {
    PUSH("Notificación Push"),
    APP("App");
    private final @NotNull String sourceType;

    PostingSource(String sourceType2) {
        this.sourceType = sourceType2;
    }

    public final @NotNull String getSourceType() {
        return this.sourceType;
    }
}

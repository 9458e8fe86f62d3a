/*
 * Classifies a posting as a simple, highlighted or super-highlighted classified, or as a
 * super-highlighted or exclusive development, each with the label getPostingType returns.
 */
package analytics.events;

import org.jetbrains.annotations.NotNull;

public enum PostingKind {
    CLASSIFIED("Clasificado simple"),
    HIGHLIGHTED_CLASSIFIED("Clasificado destacado"),
    SUPERHIGHLIGHTED_CLASSIFIED("Clasificado superdestacado"),
    SUPERHIGHLIGHTED_DEVELOPMENT("Emprendimiento superdestacado"),
    EXCLUSIVE_DEVELOPMENT("Emprendimiento exclusivo");
    private final @NotNull String postingType;

    PostingKind(String postingType2) {
        this.postingType = postingType2;
    }

    public final @NotNull String getPostingType() {
        return this.postingType;
    }
}

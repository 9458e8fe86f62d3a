/*
 * Gives the two posting levels, Premiere and NA, as the labels getPostingLevel returns.
 */
package analytics.events;

import org.jetbrains.annotations.NotNull;

public enum PostingLevel {
    PREMIERE("Premiere"),
    NA("NA");
    private final @NotNull String postingLevel;

    PostingLevel(String postingLevel2) {
        this.postingLevel = postingLevel2;
    }

    public final @NotNull String getPostingLevel() {
        return this.postingLevel;
    }
}

package text;

/** Builds the data-binding mapper's error messages. */
public final class Messages {
    private Messages() {
    }

    public static String build(String message, Object value) {
        return message + value;
    }
}

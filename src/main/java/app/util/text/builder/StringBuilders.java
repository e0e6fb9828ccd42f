package app.util.text.builder;

/**
 * Builders started from two parts.
 */
public final class StringBuilders {
    private StringBuilders() {}

    /**
     * A StringBuilder holding a, then b.
     */
    public static StringBuilder of(String a, String b) {
        // A null a throws in the StringBuilder constructor. A null b is appended as the text
        // "null".
        return new StringBuilder(a).append(b);
    }
}

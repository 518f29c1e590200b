/*
 * Wraps one call to new StringBuilder so callers seed a prefix, append to it and call toString
 * themselves.
 */
package a0;

/**
 * Short-named string-building step that toString methods start with.
 */
public final class h_2 {

    private h_2() {
    }

    /**
     * Starts a builder with the given text, for the caller to finish.
     */
    public static StringBuilder m(String start) {
        return new StringBuilder(start);
    }
}

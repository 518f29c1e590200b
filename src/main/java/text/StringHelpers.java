/*
 * Static + joins and a StringBuilder seed for toString text. These are the same steps as Concat,
 * without its join of a prefix and an int.
 */
package text;

/**
 * String concatenation steps of generated toString methods.
 */
public final class StringHelpers {
    private StringHelpers() {
    }

    public static String concatWithIntAndSuffix(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    public static String concatThreeStrings(String first, String second, String third) {
        return first + second + third;
    }

    public static StringBuilder builderOf(String first) {
        // Returns the builder itself, so the caller can chain more appends.
        return new StringBuilder().append(first);
    }
}

/*
 * Static helpers that build toString text. Most join a prefix, an int and strings with Java's +
 * operator; newBuilderFrom instead returns a StringBuilder started with the first piece.
 */
package text;

/**
 * String concatenation steps of generated toString methods.
 */
public final class Concat {
    private Concat() {
    }

    public static String concatWithInt(String prefix, int value) {
        // A null prefix prints as "null", as Java's + operator does.
        return prefix + value;
    }

    public static String concatWithIntAndSuffix(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    public static String concatThreeStrings(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * Returns the builder itself, so the caller can chain more appends before toString.
     */
    public static StringBuilder newBuilderFrom(String first) {
        return new StringBuilder().append(first);
    }
}

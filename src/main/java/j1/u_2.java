/*
 * Builds the text and hash pieces that toString and hashCode methods share: n starts a labelled
 * string for the caller to finish, i closes it with fixed text, j ends one with a float and a
 * character, and g folds a long into a running hash through Strings.fold.
 */
package j1;

import text.Strings;

/**
 * Shared string-building and hashing steps that toString and hashCode methods hand off to.
 */
public final class u_2 {

    private u_2() {
    }

    /**
     * Appends the value and the closing character, and returns the built string.
     */
    public static String j(StringBuilder builder, float value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /**
     * Starts a builder with the first label and value, then the second label and value, then the
     * third label, for the caller to finish.
     */
    public static StringBuilder n(String first, int firstValue, String second, int secondValue, String third) {
        // E.g. n("Size(w=", 3, ", h=", 4, ", d=") gives "Size(w=3, h=4, d=", and j on that builder
        // with 1.5f and ')' returns "Size(w=3, h=4, d=1.5)".
        StringBuilder builder = new StringBuilder(first);
        builder.append(firstValue);
        builder.append(second);
        builder.append(secondValue);
        builder.append(third);
        return builder;
    }

    /**
     * Builds the string of the two labelled values followed by the closing text.
     */
    public static String i(String first, int firstValue, String second, int secondValue, String end) {
        return n(first, firstValue, second, secondValue, end).toString();
    }

    /**
     * One step of a 31-based hash: adds the hash of value to the running hash and multiplies it.
     */
    public static int g(long value, int hash, int multiplier) {
        // Long.hashCode mixes both halves as (int)(value ^ (value >>> 32)); e.g. value 5 gives 5.
        return Strings.fold(Long.hashCode(value), hash, multiplier);
    }
}

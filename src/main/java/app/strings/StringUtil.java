/*
 * Static string helpers; the private constructor means the class has no instances.
 */
package app.strings;

/**
 * String helpers of the flash sync states (same texts as SpecialEffectsUtils.qualityName).
 */
public final class StringUtil {

    private StringUtil() {
    }

    /**
     * A null first appends the text null, as StringBuilder.append does.
     */
    public static StringBuilder newBuilderFrom(String first) {
        return new StringBuilder().append(first);
    }

    /**
     * Sync quality by name: 1 Minimal, 2 Perfect; any other code gives "null".
     */
    public static String toQualityName(int quality) {
        // Example: 2 fails the first test and passes the second, giving Perfect; 0 fails both and
        // gives the text null.
        return quality != 1 ? quality != 2 ? "null" : "Perfect" : "Minimal";
    }
}

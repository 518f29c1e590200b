/*
 * Static helpers for enum codes stored as ints that start at 1, with 0 meaning null. ordinal, the
 * three hash helpers and toIndex all subtract one, so code 3 gives 2. codesFor builds the codes
 * 1..count.
 */
package calibration;

/**
 * Helpers for enums stored as 1-based int codes, where 0 stands for null: ordinal and hash of a
 * code, and the codes of an enum with a given number of constants.
 */
public final class CalibrationPhase {

    private CalibrationPhase() {
    }

    /**
     * The zero-based ordinal of a 1-based code; code 0 (null) throws NullPointerException.
     */
    public static int ordinal(int code) {
        if (code == 0) {
            // throw null raises a NullPointerException, as reading the ordinal of a null enum
            // would; every helper except codesFor comes through here.
            throw null;
        }
        return code - 1;
    }

    /**
     * The hash of the constant behind a code, which is its ordinal.
     */
    public static int hash(int code) {
        return ordinal(code);
    }

    /**
     * Same as hash.
     */
    public static int hashOf(int code) {
        return ordinal(code);
    }

    /**
     * Same as hash.
     */
    public static int hashInt(int code) {
        return ordinal(code);
    }

    /**
     * Same as ordinal.
     */
    public static int toIndex(int code) {
        return ordinal(code);
    }

    /**
     * All codes of an enum with count constants, in declaration order: 1 to count.
     */
    public static int[] codesFor(int count) {
        // A count of 0 gives an empty array, and a negative count throws
        // NegativeArraySizeException.
        int[] codes = new int[count];
        for (int i = 0; i < count; i++) {
            codes[i] = i + 1;
        }
        return codes;
    }
}

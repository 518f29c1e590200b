/*
 * Static pass-throughs that let Java code call Kotlin's margin trimming and blank test, plus
 * String.toCharArray.
 */
package text;

import kotlin.text.StringsKt;

/**
 * String helpers of the Kotlin standard library, handed on to StringsKt.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** The text with each line's leading blanks and the "|" margin removed, as trimMargin() does. */
    public static String trimMargin(String text) {
        // The "|" marker is fixed here; a line that does not start with it after its blanks is
        // kept as it is.
        return StringsKt.trimMargin(text, "|");
    }

    /** Whether the text is empty or holds only whitespace, as isBlank() does. */
    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** The characters of the string in a new array, as toCharArray() does. */
    public static char[] toCharArray(String text) {
        return text.toCharArray();
    }
}

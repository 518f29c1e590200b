/*
 * Removes one character by passing the one-character range from index to index + 1 to Kotlin's
 * removeRange.
 */
package text;

import kotlin.text.StringsKt;

/**
 * String edits handed on to kotlin.text.
 */
public final class StringEditor {

    private StringEditor() {
    }

    /**
     * The string without the character at index, e.g. removeAt("Flash1", 5) gives "Flash".
     */
    public static String removeAt(String text, int index) {
        // index must be from 0 to length - 1, so that the end of the range stays within the
        // string.
        return StringsKt.removeRange(text, index, index + 1).toString();
    }
}

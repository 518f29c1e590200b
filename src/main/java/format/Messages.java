/*
 * Builds exception message text from two strings and a boolean.
 */
package format;

/**
 * String building for exception messages.
 */
public final class Messages {

    private Messages() {
    }

    public static String concat(String first, boolean value, String second) {
        // A null string prints as null.
        return first + value + second;
    }
}

/*
 * Holds the one constant that log2 needs; the private constructor keeps it from being
 * instantiated.
 */
package constants;

/**
 * Logarithm constants for the Exif APEX conversions (log2(x) = ln(x) / ln2).
 */
public final class LogConstants {
    /** The natural logarithm of 2. */
    public static final double ln2 = Math.log(2.0);

    private LogConstants() {
    }
}

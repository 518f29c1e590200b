/*
 * Static helpers used by generated toString and hashCode code. Every hash helper comes down to
 * fold, which adds a value's hash to the running hash and multiplies the sum; calling it field
 * after field builds up a hash. The text helpers either join pieces with + or append to a
 * StringBuilder. Several differently named ones perform the same step of appending an int and then
 * a suffix, so each can stand in for the others of its shape. toCameraError maps a 1-based error
 * kind onto CameraDevice.StateCallback's error constants.
 */
package text;

import android.hardware.camera2.CameraDevice;

import kotlin.text.StringsKt;

/**
 * String building and hash folding steps of generated toString and hashCode methods.
 */
public final class Strings {
    private Strings() {
    }

    /**
     * One hashCode fold step: (value's hash + hash) * multiplier.
     */
    public static int hashCombine(Object value, int hash, int multiplier) {
        // value must not be null, because calling hashCode on null throws NullPointerException.
        return fold(value.hashCode(), hash, multiplier);
    }

    /**
     * The fold step itself, given the value's hash; the other hash helpers hand on to it.
     */
    public static int fold(int valueHash, int hash, int multiplier) {
        // The multiplication wraps on int overflow, as Java int arithmetic does; e.g. fold(5, 2,
        // 31) is (5 + 2) * 31 = 217.
        return (valueHash + hash) * multiplier;
    }

    /**
     * One hashCode fold step for a long: (Long.hashCode(value) + hash) * multiplier.
     */
    public static int combineHash(long value, int hash, int multiplier) {
        // Long.hashCode XORs the high and low 32 bits; e.g. value 1 gives hash 1, so
        // combineHash(1L, 0, 31) is 31.
        return fold(Long.hashCode(value), hash, multiplier);
    }

    /**
     * One hashCode fold step: (value's hash + hash) * multiplier.
     */
    public static int combineHash(Object value, int hash, int multiplier) {
        // Same as hashCombine; value must not be null.
        return fold(value.hashCode(), hash, multiplier);
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String concat(String first, int value, String second, int value2, String third) {
        // e.g. concat("w=", 640, ", h=", 480, "") gives "w=640, h=480".
        return first + value + second + value2 + third;
    }

    /**
     * Appends the value and the suffix, then returns the built string.
     */
    public static String concat(StringBuilder builder, int value, String suffix) {
        // The passed builder is changed in place and keeps the appended text after the call.
        return builder.append(value).append(suffix).toString();
    }

    public static String join(String first, int value, String second, int value2, String third) {
        return first + value + second + value2 + third;
    }

    public static StringBuilder builder(String first) {
        // The String constructor seeds the text, so a null first throws NullPointerException,
        // where append would add "null".
        return new StringBuilder(first);
    }

    public static StringBuilder builderOf(String first, int value, String second, int value2, String third) {
        // Returns the builder still open, so the caller can append more before calling toString.
        return new StringBuilder().append(first).append(value).append(second).append(value2).append(third);
    }

    public static StringBuilder newBuilderWithIntAndSuffix(String first, int value, String second, int value2, String third) {
        return new StringBuilder().append(first).append(value).append(second).append(value2).append(third);
    }

    public static StringBuilder builderWithTwoInts(String first, int value, String second, int value2, String third) {
        return new StringBuilder().append(first).append(value).append(second).append(value2).append(third);
    }

    /**
     * Appends the value and the suffix, then returns the built string.
     */
    public static String finish(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendAndClose(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendAndFinish(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendIntAndClose(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendIntAndBuild(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendWithSuffix(StringBuilder builder, int value, char suffix) {
        // append(char) adds the character itself, not its numeric code.
        return builder.append(value).append(suffix).toString();
    }

    /**
     * Kotlin's trimIndent: drops blank first and last lines and the common indent of the others.
     */
    public static String trim(String text) {
        return StringsKt.trimIndent(text);
    }

    /**
     * The CameraDevice.StateCallback error code of a camera error kind, numbered 1 to 6 in the
     * order in use, max cameras in use, disabled, device, service, unknown; unknown has no code
     * and gives -1.
     */
    public static int toCameraError(int kind) {
        switch (kind) {
            case 1:
                return CameraDevice.StateCallback.ERROR_CAMERA_IN_USE;
            case 2:
                return CameraDevice.StateCallback.ERROR_MAX_CAMERAS_IN_USE;
            case 3:
                return CameraDevice.StateCallback.ERROR_CAMERA_DISABLED;
            case 4:
                return CameraDevice.StateCallback.ERROR_CAMERA_DEVICE;
            case 5:
                return CameraDevice.StateCallback.ERROR_CAMERA_SERVICE;
            // Kind 6, 0, negative kinds and anything above 6 all return -1.
            default:
                return -1;
        }
    }
}

/*
 * Maps an image format code to the resource id of its display name.
 */
package imaging;

import com.renrirel.capture.R;

/**
 * User-facing names of the gallery's image formats (Jpeg 1, Raw 2, Unknown 3).
 */
public final class ColorMath {

    private ColorMath() {
    }

    /**
     * The string resource naming the format; any other value throws, like an unmatched enum.
     */
    public static int userNameRes(int format) {
        switch (format) {
            case 1:
                return R.string.image_format_jpeg;
            case 2:
                return R.string.image_format_raw;
            case 3:
                return R.string.unknown;
            default:
                // For example, 0 or 4 throws with the code in the message, so a new format needs
                // its own case here.
                throw new IllegalArgumentException("Unknown image format " + format);
        }
    }
}

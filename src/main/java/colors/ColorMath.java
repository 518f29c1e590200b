/*
 * Changes only the alpha of an ARGB colour; ColorUtils throws IllegalArgumentException for an
 * alpha outside 0 to 255.
 */
package colors;

import androidx.core.graphics.ColorUtils;

/**
 * Colour helpers for views: hands on to androidx.core's ColorUtils.
 */
public final class ColorMath {

    private ColorMath() {
    }

    /**
     * The colour with its alpha replaced by alpha (0 to 255).
     */
    public static int withAlpha(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}

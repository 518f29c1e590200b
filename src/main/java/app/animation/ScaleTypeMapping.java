/*
 * Lookup table from ImageView.ScaleType ordinal to a small switch index: CENTER_CROP gives 1,
 * FIT_CENTER gives 2, and every other type gives 0.
 */
package app.animation;

import android.widget.ImageView;

public abstract class ScaleTypeMapping {
    public static final int[] $SwitchMap$android$widget$ImageView$ScaleType;

    static {
        int[] map = new int[ImageView.ScaleType.values().length];
        map[ImageView.ScaleType.CENTER_CROP.ordinal()] = 1;
        map[ImageView.ScaleType.FIT_CENTER.ordinal()] = 2;
        $SwitchMap$android$widget$ImageView$ScaleType = map;
    }
}

/*
 * Records whether a thumb is enabled. The Rect argument must be non-null, but it is not stored.
 */
package app.control;

import android.graphics.Rect;

import checks.Preconditions;

public final class ThumbState extends ControlSliderBase {
    public final boolean enabled;

    public ThumbState(Rect rect, boolean enabled) {
        Preconditions.checkNotNullParameter(rect, "rect");
        this.enabled = enabled;
    }
}

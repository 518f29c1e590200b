/*
 * Keeps a position and a visibility flag. The Rect argument is checked for null and then dropped.
 */
package app.control;

import android.graphics.Rect;

import checks.Preconditions;

public final class TrackLayout extends ControlSliderBase {
    public final int position;
    public final boolean visible;

    public TrackLayout(int pos, Rect rect, boolean visible) {
        Preconditions.checkNotNullParameter(rect, "rect");
        this.position = pos;
        this.visible = visible;
    }
}

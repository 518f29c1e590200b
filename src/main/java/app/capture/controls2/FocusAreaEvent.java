/*
 * Focus request carrying its target rectangle and whether it came from a tap (true) or a long
 * press (false).
 */
package app.capture.controls2;

import android.graphics.Rect;

public final class FocusAreaEvent extends FocusEvent {
    public final Rect focusRect;
    public final boolean fromTap;

    public FocusAreaEvent(Rect focusRect, boolean fromTap) {
        this.focusRect = focusRect;
        this.fromTap = fromTap;
    }

}

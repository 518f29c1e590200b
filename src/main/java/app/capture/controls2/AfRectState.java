package app.capture.controls2;

import android.graphics.Rect;

import androidx.lifecycle.t0_2;

/**
 * Controls state carrying the AF rectangle and its value; neither may be null.
 */
public final class AfRectState extends ControlsStateBase {
    public final Rect afRect;
    public final t0_2 value;

    public AfRectState(Rect afRect, t0_2 value) {
        xf.b_2.z(afRect, "afRect");
        xf.b_2.z(value, "value");
        this.afRect = afRect;
        this.value = value;
    }

}

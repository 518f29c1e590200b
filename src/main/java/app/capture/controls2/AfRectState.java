/*
 * Immutable control state pairing an autofocus rectangle with a LiveData value.
 */
package app.capture.controls2;

import android.graphics.Rect;

import androidx.lifecycle.LiveData;
import kotlin.jvm.internal.Intrinsics;

public final class AfRectState extends ControlsStateBase {
    public final Rect afRect;
    public final LiveData value;

    public AfRectState(Rect afRect, LiveData value) {
        // Both arguments are required; a null throws NullPointerException before any field is
        // assigned.
        Intrinsics.checkNotNullParameter(afRect, "afRect");
        Intrinsics.checkNotNullParameter(value, "value");
        this.afRect = afRect;
        this.value = value;
    }

}

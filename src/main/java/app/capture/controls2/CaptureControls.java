/*
 * Holds the two LiveData streams and the touch callback that a focus-controls implementation hands
 * to its callers.
 */
package app.capture.controls2;

import androidx.lifecycle.LiveData;

import kotlin.jvm.functions.Function0;

public final class CaptureControls {
    public final LiveData afState;
    public final LiveData exposureState;
    public final Function0 touchHandler;

    /**
     * Arguments are stored as given, with no null checks.
     */
    public CaptureControls(LiveData afState, LiveData exposureState, Function0 touchHandler) {
        this.afState = afState;
        this.exposureState = exposureState;
        this.touchHandler = touchHandler;
    }
}

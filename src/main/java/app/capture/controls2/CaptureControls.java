package app.capture.controls2;

import androidx.lifecycle.t0_2;

import kh.Function0;

/**
 * Bundles the AF state, exposure state and touch handler passed to the capture controls UI.
 */
public final class CaptureControls {
    public final t0_2 afState;
    public final t0_2 exposureState;
    public final Function0 touchHandler;

    public CaptureControls(t0_2 afState, t0_2 exposureState, Function0 touchHandler) {
        this.afState = afState;
        this.exposureState = exposureState;
        this.touchHandler = touchHandler;
    }
}

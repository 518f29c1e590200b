package app.capture.controls2;

import android.view.View;

import touch.FocusTouchListener;

import defaults.DefaultCallbacks;

import zh.Flow;
import zh.StateFlow;

/**
 * Fallback FocusControls: fixed flows, a shared touch listener and a no-op bundle with AF off.
 */
public final class DefaultFocusControls implements FocusControls {
    public static final zh.h_2 exposureValue;
    public static final FocusTouchListener touchListener;
    public static final DefaultFocusControls INSTANCE = new DefaultFocusControls();
    public static final zh.i2_2 focusFlow = (zh.i2_2) r8.m0_2.h(EnabledState.INSTANCE);
    /**
     * AF starts false and exposure as an empty string; touches go to the no-op callback.
     */
    public static final CaptureControls controlsState = new CaptureControls(wh.d0.E(false), wh.d0.E(""), DefaultCallbacks.NO_OP);

    static {
        zh.h_2 flow = zh.h_2.t;
        exposureValue = flow;
        touchListener = FocusTouchListener.INSTANCE;
    }

    @Override // app.capture.controls2.FocusControls
    public View.OnTouchListener getTouchListener() {
        return touchListener;
    }

    @Override // app.capture.controls2.FocusControls
    public Flow getFocusFlow() {
        // Returns the flow held in exposureValue, which is zh.h_2.t.
        return exposureValue;
    }

    @Override 
    public CaptureControls getControlsState() {
        return controlsState;
    }

    @Override 
    public StateFlow getExposureValue() {
        // Returns the state flow held in focusFlow, which starts at EnabledState.
        return focusFlow;
    }

}

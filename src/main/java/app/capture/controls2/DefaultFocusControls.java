/*
 * Inert focus controls, shared as a single instance. It offers the FocusTouchListener singleton as
 * its touch listener, an empty focus flow, an exposure state fixed at EnabledState, and a controls
 * bundle whose callback is DefaultCallbacks.NO_OP.
 */
package app.capture.controls2;

import android.view.View;

import touch.FocusTouchListener;

import defaults.DefaultCallbacks;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class DefaultFocusControls implements FocusControls {
    /**
     * Assigned in the static block. Static initializers run in source order, so that block runs
     * after INSTANCE, focusFlow and controlsState exist.
     */
    public static final Flow exposureValue;
    public static final FocusTouchListener touchListener;
    public static final DefaultFocusControls INSTANCE = new DefaultFocusControls();
    public static final MutableStateFlow focusFlow = (MutableStateFlow) StateFlowKt.MutableStateFlow(EnabledState.INSTANCE);
    public static final CaptureControls controlsState = new CaptureControls(wh.d0.E(false), wh.d0.E(""), DefaultCallbacks.NO_OP);

    static {
        Flow flow = FlowKt.emptyFlow();
        exposureValue = flow;
        touchListener = FocusTouchListener.INSTANCE;
    }

    @Override // app.capture.controls2.FocusControls
    public View.OnTouchListener getTouchListener() {
        return touchListener;
    }

    @Override // app.capture.controls2.FocusControls
    public Flow getFocusFlow() {
        return exposureValue;
    }

    @Override 
    public CaptureControls getControlsState() {
        return controlsState;
    }

    @Override 
    public StateFlow getExposureValue() {
        return focusFlow;
    }

}

package camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import app.camera2.CaptureListener;

import app.coroutine.ChainedFlow;

import flow.FlashStateHolder;

/**
 * Follows capture results and completion; a ready flag is derived from whether flash was
 * requested.
 */
public final class CaptureStateTracker extends CaptureListener {
    public final zh.i2_2 captureState;
    public final zh.i2_2 flashRequested;
    public final kh.c_2 parser;
    public final zh.q0_2 stateFlow;

    public CaptureStateTracker(kh.c_2 function1) {
        xf.b_2.z(function1, "parser");
        this.parser = function1;
        // The flash flag starts false and the parsed capture state starts null until the first
        // result arrives.
        zh.p1_2 flashRequestedFlow = r8.m0_2.h(Boolean.FALSE);
        this.flashRequested = (zh.i2_2) flashRequestedFlow;
        zh.p1_2 captureStateFlow = r8.m0_2.h(null);
        this.captureState = (zh.i2_2) captureStateFlow;
        // Flag and state are combined into a pair, and then inverted by ReadyFlagMapper.
        zh.i_2 combined = pg.e.u(flashRequestedFlow, captureStateFlow, new CaptureStateMapper(null, 0));
        ReadyFlagMapper readyFlagMapper = new ReadyFlagMapper(null);
        ChainedFlow chainedFlow = new ChainedFlow(combined, readyFlagMapper, 12);
        this.stateFlow = (zh.q0_2) pg.e.K(new FlashStateHolder(chainedFlow, 4));
    }

    public final void onCaptureCompleted(CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, TotalCaptureResult totalCaptureResult) {
        xf.b_2.z(cameraCaptureSession, "session");
        xf.b_2.z(captureRequest, "request");
        xf.b_2.z(totalCaptureResult, "result");
        // Each completed capture replaces the state with whatever the parser extracts from that
        // result.
        this.captureState.k(this.parser.E(totalCaptureResult));
    }

    @Override
    public final void onFinished() {
        // Once finished, the flag stays true because nothing here resets it.
        this.flashRequested.k(Boolean.TRUE);
    }
}

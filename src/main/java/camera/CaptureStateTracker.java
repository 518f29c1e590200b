/*
 * Listens to camera capture callbacks and turns them into a flow of flash-related state. Each
 * completed capture is parsed into captureState, and onFinished sets flashRequested to true.
 * stateFlow combines the two into a Pair with the Boolean first, keeps passing values only while
 * that Boolean is false, wraps the result in FlashStateHolder and drops nulls.
 */
package camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import app.camera2.CaptureListener;



import flow.FlashStateHolder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.FlowKt;

public final class CaptureStateTracker extends CaptureListener {
    public final MutableStateFlow captureState;
    public final MutableStateFlow flashRequested;
    public final Function1 parser;
    public final Flow stateFlow;

    public CaptureStateTracker(Function1 function1) {
        Intrinsics.checkNotNullParameter(function1, "parser");
        this.parser = function1;
        MutableStateFlow flashRequestedFlow = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.flashRequested = (MutableStateFlow) flashRequestedFlow;
        // Starts null, so the first combined Pair holds null until a capture completes.
        MutableStateFlow captureStateFlow = StateFlowKt.MutableStateFlow(null);
        this.captureState = (MutableStateFlow) captureStateFlow;
        Flow combined = FlowKt.combine(flashRequestedFlow, captureStateFlow, new CaptureStateMapper(null, 0));
        ReadyFlagMapper readyFlagMapper = new ReadyFlagMapper(null);
        // Collection ends at the first Pair whose Boolean is true, so once onFinished runs, later
        // capture results are no longer delivered through stateFlow.
        Flow chainedFlow = FlowKt.takeWhile(combined, readyFlagMapper);
        this.stateFlow = (Flow) FlowKt.filterNotNull(new FlashStateHolder(chainedFlow, 4));
    }

    public final void onCaptureCompleted(CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, TotalCaptureResult totalCaptureResult) {
        Intrinsics.checkNotNullParameter(cameraCaptureSession, "session");
        Intrinsics.checkNotNullParameter(captureRequest, "request");
        Intrinsics.checkNotNullParameter(totalCaptureResult, "result");
        // Each completed capture overwrites the previous value; a StateFlow does not re-emit a
        // value equal to the current one.
        this.captureState.setValue(this.parser.invoke(totalCaptureResult));
    }

    @Override
    public final void onFinished() {
        this.flashRequested.setValue(Boolean.TRUE);
    }
}

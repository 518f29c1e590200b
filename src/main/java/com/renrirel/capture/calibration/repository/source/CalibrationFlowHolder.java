/*
 * Builds the calibration flow once, at construction, from a database reference.
 * ObserveCalibrationCoroutine on root drives a callbackFlow. SwitchingFlow in mode 1 wraps that
 * flow so values pass through a CalibrationFlowMapper of mode 0. FlowCatch.catchErrors then wraps
 * the result with a DeviceScanContinuation handler. callbackFlow is cold, so nothing runs against
 * root until flow is collected.
 */
package com.renrirel.capture.calibration.repository.source;

import app.bluetooth.DeviceScanContinuation;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class CalibrationFlowHolder {
    public final Flow flow;

    public CalibrationFlowHolder(com.google.firebase.database.DatabaseReference root) {
        Intrinsics.checkNotNullParameter(root, "root");
        ObserveCalibrationCoroutine observe = new ObserveCalibrationCoroutine(root, null);
        Flow calibrationFlow = FlowKt.callbackFlow(observe);
        SwitchingFlow mappedFlow = new SwitchingFlow(calibrationFlow, 1);
        DeviceScanContinuation transform = new DeviceScanContinuation(null, 4);
        this.flow = flows.FlowCatch.catchErrors(mappedFlow, transform);
    }
}

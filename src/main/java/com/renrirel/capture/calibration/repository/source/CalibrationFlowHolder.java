package com.renrirel.capture.calibration.repository.source;

import app.bluetooth.DeviceScanContinuation;

import zh.c0_2;

public final class CalibrationFlowHolder {
    public final c0_2 flow;

    /**
     * Calibration from the given root is mapped through mode 1 and then transformed.
     */
    public CalibrationFlowHolder(x9.d_2 root) {
        xf.b_2.z(root, "root");
        ObserveCalibrationCoroutine observe = new ObserveCalibrationCoroutine(root, null);
        zh.c_2 calibrationFlow = new zh.c_2(observe);
        SwitchingFlow mappedFlow = new SwitchingFlow(calibrationFlow, 1);
        DeviceScanContinuation transform = new DeviceScanContinuation(null, 4);
        this.flow = new c0_2(mappedFlow, transform);
    }
}

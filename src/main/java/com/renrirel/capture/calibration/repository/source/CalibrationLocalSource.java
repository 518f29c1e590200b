package com.renrirel.capture.calibration.repository.source;

public final class CalibrationLocalSource {
    public final u9.a_2 storage;

    public CalibrationLocalSource(u9.a_2 storage) {
        this.storage = storage;
    }
}

package com.renrirel.capture.calibration.repository.source;

public final class CalibrationStorageHolder {
    public final u9.a_2 storage;

    public CalibrationStorageHolder(u9.a_2 storage) {
        this.storage = storage;
    }
}

package com.renrirel.capture.calibration.repository.source;

public final class CalibrationStorageHolder {
    public final javax.inject.Provider storage;

    public CalibrationStorageHolder(javax.inject.Provider storage) {
        this.storage = storage;
    }
}
